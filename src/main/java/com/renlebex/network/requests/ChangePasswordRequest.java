/*
 * Body for setting a new password with its confirmation and a reset token, written under the
 * snake_case names in its annotations.
 */
package com.renlebex.network.requests;

import com.renlebex.network.ApiRequest;
import com.renlebex.util.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class ChangePasswordRequest extends ApiRequest {
    @SerializedName("password")
    private String password;
    @SerializedName("password_confirmation")
    private String repeatPassword;
    @SerializedName("reset_password_token")
    private String resetPasswordToken;

    public ChangePasswordRequest(String password, String repeatPassword, String resetPasswordToken) {
        this.password = password;
        this.repeatPassword = repeatPassword;
        this.resetPasswordToken = resetPasswordToken;
    }

    @Override
    public String toString() {
        // Saves the real values and swaps in asterisk strings of the same length while
        // super.toString() runs, then puts the real values back. For example, "secret1" shows as
        // seven asterisks. Null or empty passwords are left as they are. The restore must come
        // after super.toString(), or the request would keep the masked passwords.
        String tempPassword = password;
        String tempRepeatPassword = repeatPassword;
        if (StringUtils.notEmpty(password)) {
            char[] chars = new char[password.length()];
            Arrays.fill(chars, '*');
            this.password = new String(chars);
        }
        if (StringUtils.notEmpty(repeatPassword)) {
            char[] chars = new char[repeatPassword.length()];
            Arrays.fill(chars, '*');
            this.repeatPassword = new String(chars);
        }

        String string = super.toString();

        this.password = tempPassword;
        this.repeatPassword = tempRepeatPassword;

        return string;
    }
}
