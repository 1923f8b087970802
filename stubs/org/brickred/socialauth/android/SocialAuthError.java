// Stand-in for the social sign-in and sharing library's error (not served here).
package org.brickred.socialauth.android;

public class SocialAuthError extends Exception {
}
