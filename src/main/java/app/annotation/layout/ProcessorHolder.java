/*
 * Holds a serialized PublishProcessor, so events may be emitted onto it from several threads.
 */
package app.annotation.layout;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.processors.FlowableProcessor;
import io.reactivex.rxjava3.processors.PublishProcessor;

public final class ProcessorHolder {

    @NonNull
    public FlowableProcessor events = PublishProcessor.create().toSerialized();

}
