package app.tools

/** A callback of the content-editing mode; [ToolDispatcher] hands an edited block to one that is an [EditingListener]. */
interface EditingCallback
