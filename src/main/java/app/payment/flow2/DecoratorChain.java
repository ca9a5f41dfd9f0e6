/*
 * Runs a list of PaymentMethodDecorator objects one after another on a PaymentResult, and is
 * itself a decorator, so a whole chain can sit wherever one decorator is expected. addDecorator
 * appends to the list, and decorate starts runDecorators on it. runDecorators applies the head
 * decorator, then recurses on the rest with the result.
 */
package app.payment.flow2;

import app.json.Flows;
import app.json.Promise;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public class DecoratorChain implements PaymentMethodDecorator {
    /**
     * Held in the order addDecorator received them, which is the order decorate applies them.
     */
    public List<PaymentMethodDecorator> decorators = new ArrayList<>();

    /**
     * Recursive: each level applies decorators.get(0) and, once its promise settles, calls itself
     * on a fresh copy of the remaining elements, so the caller's list is never shortened. With [A,
     * B, C] the calls see [A, B, C], then [B, C], then [C], then [], and the last resolves with
     * C's output.
     */
    public final Promise<PaymentResult> runDecorators(List<PaymentMethodDecorator> decorators, PaymentResult initialMethod) {
        // An empty list ends the recursion and returns the input unchanged in an already resolved
        // promise; decorate on a chain with no decorators therefore resolves at once with its
        // argument.
        if (decorators.size() == 0) {
            return Flows.resolve(initialMethod);
        }
        // Runs after the head decorator finishes and continues the chain with that decorator's
        // output as the new input.
        final class DecoratorStep extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                PaymentResult methodsAfterDecoration = (PaymentResult) o;
                Intrinsics.checkNotNullParameter(methodsAfterDecoration, "methodsAfterDecoration");
                DecoratorChain chain = DecoratorChain.this;
                // Refers to the runDecorators parameter, not the field, so each recursion level
                // slices its own list.
                List<PaymentMethodDecorator> list = decorators;
                // Both number and size come from list.size(), so with three decorators min(3, 3)
                // leaves size at 3, and the negative branch is never taken.
                Number number = list.size();
                Intrinsics.checkNotNullParameter(list, "<this>");
                int size = list.size();
                if (number != null) {
                    int intValue = number.intValue();
                    if (intValue >= 0) {
                        size = Math.min(intValue, size);
                    } else {
                        size += intValue;
                    }
                }
                // Continue with every decorator after the first one.
                List remaining;
                // Only a list with at least two elements has a tail; a one-element list falls
                // through to an empty list, which ends the recursion on the next call.
                if (1 < size) {
                    IntRange indices = RangesKt.until(1, size);
                    Intrinsics.checkNotNullParameter(list, "<this>");
                    Intrinsics.checkNotNullParameter(indices, "indices");
                    // subList(1, size) is copied into a new list, so later recursion levels do not
                    // share a view of the original list.
                    remaining = CollectionsKt.toMutableList(indices.isEmpty() ? EmptyList.INSTANCE
                            : CollectionsKt.toList(list.subList(indices.getStart().intValue(), indices.getEndInclusive().intValue() + 1)));
                } else {
                    remaining = new ArrayList<>();
                }
                return chain.runDecorators(remaining, methodsAfterDecoration);
            }

            public DecoratorStep() {
                super(1);
            }
        }
        // flatThen makes the next decorator wait for this one's promise, so decorators run
        // strictly in sequence.
        return decorators.get(0).decorate(initialMethod).flatThen(new DecoratorStep());
    }

    @Override
    public Promise<PaymentResult> decorate(PaymentResult methods) {
        Intrinsics.checkNotNullParameter(methods, "methods");
        return this.runDecorators(this.decorators, methods);
    }

    public DecoratorChain addDecorator(PaymentMethodDecorator decorator) {
        Intrinsics.checkNotNullParameter(decorator, "decorator");
        this.decorators.add(decorator);
        return this;
    }
}
