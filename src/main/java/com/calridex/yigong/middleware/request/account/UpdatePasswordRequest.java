/*
 * Holds the old and new password for a password change as two plain string fields with no
 * defaults, so unset values read as null.
 */
package com.calridex.yigong.middleware.request.account;

public class UpdatePasswordRequest {

    private String oldPassord;
    private String newPassword;

    public String getOldPassord() {
        return oldPassord;
    }

    public void setOldPassord(String oldPassord) {
        this.oldPassord = oldPassord;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
