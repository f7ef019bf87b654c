// Stand-in for the outside security check. It always refuses: no key passes it.
package com.raldator.security;

public class SecurityVerify {

    public static boolean securityPackageName(String packageName, String security) {
        return false;
    }
}
