/*
 * Names the two authentication screens, login and register, as enum constants.
 */
package com.example.ui.viewmodel

enum class AuthScreen { LOGIN, REGISTER }
