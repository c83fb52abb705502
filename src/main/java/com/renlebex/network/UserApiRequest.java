/*
 * A request carrying a User whose toString masks the passwords. The password and its confirmation
 * are each replaced by one asterisk per character, the parent string is built, and then the
 * original values are put back on the user.
 */
package com.renlebex.network;

import com.renlebex.model.User;
import com.renlebex.util.StringUtils;

import java.util.Arrays;

public class UserApiRequest extends ApiRequest {

    protected User user;

    public UserApiRequest(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public String toString() {
        // Keeps the originals so that they can be restored; both stay null when there is no user.
        String password = null;
        String passwordConfirm = null;
        if(user != null) {
            password = user.getPassword();

            if (StringUtils.notEmpty(password)) {
                // The mask keeps the length: "secret" (6 characters) becomes "******".
                char[] mask = new char[password.length()];
                Arrays.fill(mask, '*');

                user.setPassword(new String(mask));
            }

            passwordConfirm = user.getPasswordConfirmation();
            if (StringUtils.notEmpty(passwordConfirm)) {
                char[] mask = new char[passwordConfirm.length()];
                Arrays.fill(mask, '*');

                user.setPasswordConfirmation(new String(mask));
            }
        }

        String requestAsString = super.toString();

        // Restore the original values after masking them for the string form
        if(user != null) {
            user.setPassword(password);
            user.setPasswordConfirmation(passwordConfirm);
        }

        return requestAsString;
    }
}
