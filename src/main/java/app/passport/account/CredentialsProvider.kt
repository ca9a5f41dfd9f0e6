/*
 * Abstract source of ClientCredentials; each subclass decides where getCredentials gets them.
 */
package app.passport.account

abstract class CredentialsProvider(

) {

    abstract fun getCredentials(): ClientCredentials

}
