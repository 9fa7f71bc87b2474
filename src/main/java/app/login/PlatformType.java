/*
 * Platform names written into each login and logout result.
 */
package app.login;

public class PlatformType {

	public static String GOOGLE = "google";
	public static String FACEBOOK = "facebook";

}
