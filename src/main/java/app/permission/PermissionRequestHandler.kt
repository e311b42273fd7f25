package app.permission

/** Asks the user for runtime permissions ([PermissionRequest]). */
interface PermissionRequestHandler
