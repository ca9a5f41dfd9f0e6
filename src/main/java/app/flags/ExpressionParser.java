/*
 * Recursive-descent parser that turns an expression string into a tree of Evaluable nodes, sharing
 * one cursor, position, across all its methods. Each parseLevel call handles one precedence level:
 * levels up to OperatorPrecedence.maxPrecedence parse an operand from the next level and fold in
 * the operators that parseOperator finds, while the level above the maximum reads atoms such as
 * bracketed sub-expressions, string lists, quoted strings, numbers, version literals and bare
 * names. parseQuoted and consume skip spaces and newlines after what they read, so each step
 * starts on a non-blank character. position only moves forward in these methods, so each instance
 * parses its string once.
 */
package app.flags;

import app.bradenix.coroutines.CoroutineUtils;
import app.json.ComparatorAdapter;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class ExpressionParser {

    public static final Companion INSTANCE = new Companion(null);
    public int position;
    public final String expression;

    public ExpressionParser(String expression) {
        Intrinsics.checkNotNullParameter(expression, "exprString");
        this.expression = expression;
    }

    /**
     * Parses from position at the given precedence level and returns the tree built. depth counts
     * nested calls and is 0 only for the outermost call, which alone reports leftover text.
     */
    public final Evaluable parseLevel(int level, int depth) {
        Evaluable left;
        OperatorPrecedence operatorPrecedence = OperatorPrecedence.NONE;
        // Above the highest operator level only single atoms remain.
        if (level > OperatorPrecedence.INSTANCE.maxPrecedence) {
            if (Intrinsics.areEqual((Object) CoroutineUtils.safeSubstring(this.expression, this.position, 1), (Object) "(")) {
                consume("(");
                // Restarts at level 0 with a depth above zero, so text left inside the brackets is
                // not reported as an unknown operation at this point.
                left = parseLevel(0, depth + 1);
                // A missing ")" is tolerated, because consume only steps over the symbol when it
                // is present.
                consume(")");
            } else if (Intrinsics.areEqual((Object) CoroutineUtils.safeSubstring(this.expression, this.position, 1), (Object) "[")) {
                consume("[");
                List values = new ArrayList();
                String it;
                String it2;
                // Each round takes at most one single-quoted item and one double-quoted item, then
                // an optional comma, and the loop stops on the first round that finds neither. For
                // ['a', "b"], round one gets a, round two gets b and round three ends the loop,
                // giving [a, b]. "[]" gives an empty list.
                do {
                    it = parseQuoted("'");
                    if (it != null) {
                        values.add(it);
                    }
                    it2 = parseQuoted("\"");
                    if (it2 != null) {
                        values.add(it2);
                    }
                    consume(",");
                } while (it != null || it2 != null);
                left = new ListExpr(values);
                consume("]");
            } else {
                // Single quotes are tried before double quotes, and a quoted atom becomes a
                // StringValueExpression.
                String it3 = parseQuoted("'");
                if (it3 != null) {
                    left = new StringValueExpression(it3);
                } else {
                    String quoted = parseQuoted("\"");
                    if (quoted != null) {
                        left = new StringValueExpression(quoted);
                    } else {
                        left = null;
                    }
                    // Only the double-quoted case returns here; the single-quoted case reaches the
                    // final return.
                    if (left != null) {
                        return left;
                    }
                    // Reads a run of ASCII letters, digits, '_', '-' and '.' as one bare word.
                    // compareTo on one-character strings acts as a character range test. The word
                    // may be empty when the next character is outside this set.
                    int start = this.position;
                    while (this.position < this.expression.length()) {
                        String symbolAtPos = CoroutineUtils.safeSubstring(this.expression, this.position, 1);
                        if ((symbolAtPos.compareTo("0") >= 0 && symbolAtPos.compareTo("9") <= 0) || ((symbolAtPos.compareTo("a") >= 0 && symbolAtPos.compareTo("z") <= 0) || ((symbolAtPos.compareTo("A") >= 0 && symbolAtPos.compareTo("Z") <= 0) || Intrinsics.areEqual((Object) symbolAtPos, (Object) "_") || Intrinsics.areEqual((Object) symbolAtPos, (Object) "-") || Intrinsics.areEqual((Object) symbolAtPos, (Object) ".")))) {
                            this.position++;
                        } else {
                            break;
                        }
                    }
                    String value = CoroutineUtils.substringRange(this.expression, start, this.position);
                    consume(" ");
                    Double it4 = kotlin.text.StringsKt.toDoubleOrNull(value);
                    if (kotlin.text.StringsKt.contains(value, ".", false) && it4 != null) {
                        return new DoubleOperand(it4.doubleValue());
                    }
                    Integer it5 = CoroutineUtils.parseIntOrNull(value, 0, 2);
                    if (it5 != null) {
                        return new IntExpression(it5.intValue());
                    }
                    Evaluable versionExpr = null;
                    // A bare "v" followed by "(" (blanks allowed between them after the consume
                    // above) is a version literal.
                    if (Intrinsics.areEqual((Object) value, (Object) "v")) {
                        int versionStart = this.position;
                        if (Intrinsics.areEqual((Object) CoroutineUtils.safeSubstring(this.expression, versionStart, 1), (Object) "(")) {
                            // Closing bracket after the opening one, or the end of the expression
                            int end = this.expression.length();
                            for (int index = this.position + 1; index < this.expression.length(); index++) {
                                if (Intrinsics.areEqual((Object) CoroutineUtils.safeSubstring(this.expression, index, 1), (Object) ")")) {
                                    end = index;
                                    break;
                                }
                            }
                            // Stopping on the ")" lets the consume below step past it.
                            this.position = end;
                            // Drops the character after "(" and the character before ")", which
                            // are the quote marks. Tracing v('1.2.3'): versionStart is 1, end is
                            // 9, and the text runs from 3 to 8, giving 1.2.3.
                            versionExpr = new StringLiteralExpr(new StringValueHolder(CoroutineUtils.substringRange(this.expression, versionStart + 2, end - 1)));
                            consume(")");
                        }
                    }
                    // Any other word, including a "v" not followed by "(", becomes a variable
                    // reference that is resolved when the tree is evaluated.
                    left = versionExpr != null ? versionExpr : new VariableNode(value);
                }
            }
        } else {
            // Only level 2 accepts a leading "!". It negates the whole operand parsed from level 3
            // upward, not just the next atom.
            boolean unary = level == 2 && Intrinsics.areEqual((Object) CoroutineUtils.safeSubstring(this.expression, this.position, 1), (Object) "!");
            if (unary) {
                consume("!");
            }
            Evaluable left3 = parseLevel(level + 1, depth + 1);
            Evaluable left4 = left3;
            if (unary) {
                left4 = new NotExpr(left3);
            }
            OperatorSymbol operatorSymbol = parseOperator(level);
            left = left4;
            // Folds left to right, so a op b op c becomes ((a op b) op c).
            while (operatorSymbol != null) {
                Evaluable right = parseLevel(level + 1, depth + 1);
                left = new BinaryExpression(left, right, operatorSymbol.createOperator());
                operatorSymbol = parseOperator(level);
            }
            // Only the outermost call checks for leftover text. It discards the tree and returns a
            // node naming just the first unparsed character, so "a )" yields
            // UnknownOperationExpression(")").
            if (depth == 0 && this.position < this.expression.length()) {
                return new UnknownOperationExpression(CoroutineUtils.safeSubstring(this.expression, this.position, 1));
            }
            return left;
        }
        return left;
    }

    /**
     * Returns the first operator of this level whose symbol starts at position, consuming it and
     * any blanks after it. Returns null when the level has no operator list or no symbol matches.
     */
    public final OperatorSymbol parseOperator(int level) {
        OperatorPrecedence precedence = OperatorPrecedence.INSTANCE;
        List operators;
        if (CoroutineUtils.has(precedence.operatorsByPrecedence, level)) {
            Object levelOperators = precedence.operatorsByPrecedence.get(level);
            Intrinsics.checkNotNull(levelOperators);
            // Longer symbols first, so "<=" is matched before "<"
            CoroutineUtils.sortWith((List) levelOperators, new ComparatorAdapter(SymbolLengthComparator.INSTANCE));
            // sortWith reorders the list stored in the shared precedence table, so the list is
            // read back from the table after sorting.
            Object sortedOperators = precedence.operatorsByPrecedence.get(level);
            Intrinsics.checkNotNull(sortedOperators);
            operators = (List) sortedOperators;
        } else {
            operators = new ArrayList();
        }
        for (OperatorSymbol op : (List<OperatorSymbol>) operators) {
            if (Intrinsics.areEqual((Object) CoroutineUtils.safeSubstring(this.expression, this.position, op.symbol.length()), (Object) op.symbol)) {
                consume(op.symbol);
                return op;
            }
        }
        return null;
    }

    /**
     * Reads text enclosed by symbol starting at position and leaves position after the closing
     * mark and any blanks. Returns null without moving when no opening mark is there. There are no
     * escapes: the first later occurrence of symbol closes the text, and an unclosed string runs
     * to the end, so 'ab gives ab.
     */
    public final String parseQuoted(String symbol) {
        int start = this.position;
        if (!Intrinsics.areEqual((Object) CoroutineUtils.safeSubstring(this.expression, start, symbol.length()), (Object) symbol)) {
            return null;
        }
        int end = this.expression.indexOf(symbol, start + 1);
        if (end < 0) {
            end = this.expression.length();
        }
        this.position = end;
        String value = CoroutineUtils.substringRange(this.expression, start + 1, end);
        consume(symbol);
        return value;
    }

    /**
     * Steps over s only if it is present, then skips spaces and newlines either way. A missing
     * expected token is therefore passed over silently, and tabs are not skipped.
     */
    public final void consume(String s) {
        if (Intrinsics.areEqual((Object) CoroutineUtils.safeSubstring(this.expression, this.position, s.length()), (Object) s)) {
            this.position += s.length();
        }
        while (this.position < this.expression.length() && (Intrinsics.areEqual((Object) CoroutineUtils.safeSubstring(this.expression, this.position, 1), (Object) " ") || Intrinsics.areEqual((Object) CoroutineUtils.safeSubstring(this.expression, this.position, 1), (Object) "\n"))) {
            this.position++;
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

}
