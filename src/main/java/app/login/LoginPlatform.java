/*
 * Names of the login platforms, held as string constants.
 */
package app.login;

public class LoginPlatform {
    public static String GOOGLE = "google";
    public static String FACEBOOK = "facebook";
}
