/*
 * Holds a single static coroutine Job that any code can read or replace.
 */
package measurements;

import kotlinx.coroutines.Job;

public abstract class JobHolder {
    public static Job pendingJob;
}
