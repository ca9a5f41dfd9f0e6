/*
 * Declares the built-in variables an expression can reference, each with a name and a type. All of
 * them are collected in ALL in declaration order.
 */
package app.flags;

import java.util.List;

public class PredefinedVariables {
    public static final PredefinedVariables NONE = null;
    public static final PredefinedVariables INSTANCE = new PredefinedVariables();
    public static final TypedVariable LANG;
    public static final TypedVariable OS_VERSION;
    public static final TypedVariable APP_BUILD_NUMBER;
    public static final TypedVariable APPLICATION_ID;
    public static final TypedVariable UUID_HASH_MOD_100;
    public static final TypedVariable UUID;
    public static final List<TypedVariable> ALL;

    static {
        VariableType stringType;
        // stringType is assigned inline here and reused for applicationId and uuid.
        LANG = new TypedVariable("lang", stringType = VariableType.String_);
        OS_VERSION = new TypedVariable("osVersion", VariableType.Version);
        APP_BUILD_NUMBER = new TypedVariable("appBuildNumber", VariableType.Int);
        APPLICATION_ID = new TypedVariable("applicationId", stringType);
        // Declared with the int type, like appBuildNumber.
        UUID_HASH_MOD_100 = new TypedVariable("uuidHashMod100", VariableType.Int);
        UUID = new TypedVariable("uuid", stringType);
        // Holds all six variables in the order lang, osVersion, appBuildNumber, applicationId,
        // uuidHashMod100, uuid. It must be built after them, and the order of statements in this
        // static block ensures that.
        ALL = kotlin.collections.CollectionsKt.mutableListOf(new TypedVariable[]{LANG, OS_VERSION, APP_BUILD_NUMBER, APPLICATION_ID, UUID_HASH_MOD_100, UUID});
    }
}
