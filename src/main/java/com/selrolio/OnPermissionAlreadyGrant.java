package com.selrolio;

/**
 * After granting permission call back if permission already grant
 */
public interface OnPermissionAlreadyGrant {
    /**
     * Implementations must override this exact spelling, onPermssionAlreadyGranted.
     */
    void onPermssionAlreadyGranted();
}
