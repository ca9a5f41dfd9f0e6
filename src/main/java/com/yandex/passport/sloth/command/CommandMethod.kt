package com.yandex.passport.sloth.command

/**
 * The native methods the web page may call; [methodName] is the name the page sends.
 *
 * JsCommandParser and JsCommandInterpreter dispatch on the ordinal, so the order of the entries
 * is part of their contract.
 */
enum class CommandMethod(val methodName: String) {
    CHOOSE_ACCOUNT("chooseAccount"),
    GET_X_TOKEN_CLIENT_ID("getXTokenClientId"),
    GET_SMS("getSms"),
    GET_SMS_DEBUG("getSmsDebug"),
    REQUEST_MAGIC_LINK_PARAMS("requestMagicLinkParams"),
    SAML_SSO_AUTH("samlSsoAuth"),
    DELETED_ACCOUNT_AUTH("deletedAccountAuth"),
    SOCIAL_AUTH("socialAuth"),
    REQUEST_LOGIN_CREDENTIALS("requestLoginCredentials"),
    REQUEST_SAVED_EXPERIMENTS("requestSavedExperiments"),
    GET_PHONE_REGION_CODE("getPhoneRegionCode"),
    STORE_PHONE_NUMBER("storePhoneNumber"),
    REQUEST_PHONE_NUMBER_HINT("requestPhoneNumberHint"),
    CLOSE("close"),
    READY("ready"),
    GET_CUSTOM_EULA_STRINGS("getCustomEulaStrings"),
    SAVE_LOGIN_CREDENTIALS("saveLoginCredentials"),
    SEND_METRICS("sendMetrics"),
    SHOW_DEBUG_INFO("showDebugInfo"),
    BEGIN_CHANGE_PASSWORD_FLOW("beginChangePasswordFlow"),
    STUB("stub"),
    SET_POPUP_SIZE("setPopupSize"),
    GET_OTP("getOtp"),
    FINISH_WITH_URL("finishWithUrl"),
    USER_MENU__FINISH_WITH_ITEM("userMenu.finishWithItem"),
}
