/*
 * Declares an empty class that UrlChecker takes as a constructor argument.
 */
package com.yandex.passport.sloth.url

class RedirectChecker
