/*
 * Groups pages under a menu title; being Parcelize-generated, it needs Page to be parcelable too.
 */
package com.syvodex.pilottraining.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Menu(
    val title: String,
    val pages: List<Page>
) : Parcelable
