package app.permission

/** Answers which permissions the app's manifest requests ([PermissionChecker]). */
interface PermissionQuery
