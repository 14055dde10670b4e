/*
 * Two-state flag telling whether the user is authorized or not.
 */
package com.nornetec.livevideocall.model.types

enum class AuthState {
    UnAuthorized,
    Authorized
}
