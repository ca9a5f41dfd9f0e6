/*
 * Holds a singleton instance and two fixed AuthCredentials pairs, all created once when the class
 * is first loaded and then shared by every reader. The strings go to AuthCredentials exactly as
 * written, with no processing here.
 */
package passport.auth;

public final class CredentialsHolder {

    public static final CredentialsHolder INSTANCE;
    public static final AuthCredentials testCredentials;
    public static final AuthCredentials otherCredentials;

    static {
        INSTANCE = new CredentialsHolder();

        testCredentials = new AuthCredentials(
                "3RG+HIeU586EDZPuhy2N/3TNfUTcqDmt8d9FnPsIUyEKAHqMWG3f6izV3+JaKz6r",
                "iR7kStfGsZmDC5Gxh32JrHWddbWDGndwaM36N1Oq5AxUYW/VrUZfgHMlTFzjDENf"
        );
        otherCredentials = new AuthCredentials(
                "3BvkGoLGv8jSC8bth3+JrSRloyBpQU17tp/+IZm5Fw4INwzn0cC5WS6i95aEhSha",
                "2x3iGtec4JyGXJS7hyvar3XEa3lpfwtq9WIIzKX5tWovl06+zun9qMVLxppp/7le"
        );
    }
}
