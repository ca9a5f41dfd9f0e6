/*
 * Contract for a two-operand operator that takes two Variables and yields a Variable result.
 */
package app.flags;

public interface BinaryOperation {
    Variable apply(Variable first, Variable second);
}
