/*
 * Base class for typed runtime values in expressions, where the type field decides which accessor
 * works. Each as* accessor compares type with one VariableType, casts this to the matching
 * subclass and returns its value. When the types differ, it throws TypeCastException through
 * throwIfNull.
 */
package app.flags;

import app.bradenix.coroutines.CoroutineUtils;
import app.json.Json;
import app.json.JsonItem;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public abstract class Variable {

    public final VariableType type;

    public Variable(VariableType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
    }

    /**
     * Succeeds only when type is Boolean. An Int variable throws TypeCastException here rather
     * than being converted, so 1 is not read as true.
     */
    public boolean asBoolean() {
        VariableType variableType = VariableType.Boolean;
        VariableType variableType2 = this.type;
        BooleanValue boolVariable = null;
        if (variableType2 == variableType) {
            // The cast requires every Variable created with type Boolean to be a BooleanValue;
            // otherwise it throws ClassCastException.
            boolVariable = (BooleanValue) this;
        }
        // The exception is built as an argument on every call, but throwIfNull throws it only when
        // no match was found.
        CoroutineUtils.throwIfNull(boolVariable, new TypeCastException(this, variableType));
        return boolVariable.value;
    }

    public int asInt() {
        IntVariable intVariable = null;
        VariableType variableType = VariableType.Int;
        VariableType variableType2 = this.type;
        if (variableType2 == variableType) {
            intVariable = (IntVariable) this;
        }
        CoroutineUtils.throwIfNull(intVariable, new TypeCastException(this, variableType));
        return intVariable.value;
    }

    public double asDouble() {
        DoubleLiteral doubleLiteral = null;
        VariableType variableType = VariableType.Double;
        VariableType variableType2 = this.type;
        if (variableType2 == variableType) {
            doubleLiteral = (DoubleLiteral) this;
        }
        CoroutineUtils.throwIfNull(doubleLiteral, new TypeCastException(this, variableType));
        return doubleLiteral.value;
    }

    public String asString() {
        StringVariable stringVariable = null;
        VariableType variableType = VariableType.String_;
        VariableType variableType2 = this.type;
        if (variableType2 == variableType) {
            stringVariable = (StringVariable) this;
        }
        CoroutineUtils.throwIfNull(stringVariable, new TypeCastException(this, variableType));
        return stringVariable.value;
    }

    /**
     * Version values are StringLiteral instances holding a StringValueHolder, the same holder type
     * the parser builds for v('...') literals.
     */
    public StringValueHolder asVersion() {
        StringLiteral stringLiteral = null;
        VariableType variableType = VariableType.Version;
        VariableType variableType2 = this.type;
        if (variableType2 == variableType) {
            stringLiteral = (StringLiteral) this;
        }
        CoroutineUtils.throwIfNull(stringLiteral, new TypeCastException(this, variableType));
        return stringLiteral.value;
    }

    public Map<String, String> asMap() {
        MapValue mapValue = null;
        VariableType variableType = VariableType.Map;
        VariableType variableType2 = this.type;
        if (variableType2 == variableType) {
            mapValue = (MapValue) this;
        }
        CoroutineUtils.throwIfNull(mapValue, new TypeCastException(this, variableType));
        return mapValue.value;
    }

    /**
     * Each subclass supplies its JSON form, which asMapOrNull uses for messages.
     */
    public abstract JsonItem toJson();

    /**
     * Returns a description such as <Variable type: int, value: ...>, with the type printed
     * through its label.
     */
    public String asMapOrNull() {
        return "<Variable type: " + type + ", value: " + Json.toJson(toJson()) + '>';
    }
}
