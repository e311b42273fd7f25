package com.syvodex.pilottraining;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of R.layout.item_volume_quiz. The layout has the views and variables of
 * component_volume_quiz_card, so it binds through the card's binding class.
 */
public class VolumeQuizViewBindingImpl extends com.syvodex.pilottraining.ui.component.VolumeQuizViewBindingImpl {

    public VolumeQuizViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
