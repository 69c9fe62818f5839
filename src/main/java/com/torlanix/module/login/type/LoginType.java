/*
 * Lists six ends of a flow: FacebookLogin and FacebookRegist, three for the app's own accounts,
 * and ThirdParty.
 */
package com.torlanix.module.login.type;

/**
 * The way a login or registration finished; LoginCompletion compares it by name to choose the
 * screen change and the one analytics event it sends.
 */
public enum LoginType {
    FacebookLogin, FacebookRegist, TorlaNixLogin, TorlaNixRegist, TorlaNixReset, ThirdParty
}
