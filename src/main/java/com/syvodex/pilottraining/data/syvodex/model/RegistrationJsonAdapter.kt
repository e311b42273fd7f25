/*
 * Moshi adapter that converts Registration to and from a JSON object of four strings: firstName,
 * lastName, email and password. fromJson walks the object once, storing each known field and
 * skipping any other. It requires all four fields after endObject. toJson writes them in that same
 * order.
 */
package com.syvodex.pilottraining.data.syvodex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegistrationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Registration>() {
    /**
     * Each name's position is the branch number selectName returns below, so reordering this list
     * needs the same change to the when cases.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("firstName", "lastName", "email", "password")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "firstName")

    public override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("Registration").append(')') }

    public override fun fromJson(reader: JsonReader): Registration {
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        var password: String? = null
        reader.beginObject()
        // The loop runs while names remain. Keys may come in any order, and a later duplicate
        // replaces an earlier one.
        while(reader.hasNext()) when (reader.selectName(options)) {
            0 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
                "firstName", reader)
            1 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
                "lastName", reader)
            2 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
                reader)
            3 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
                "password", reader)
            -1 -> {
                // Drops an unknown key such as phone together with its value, so the next
                // selectName lands on a name.
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // Input with no password fails here with a missing-property error; a password that is
        // present but null already threw above.
        return Registration(
            firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
            lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
            email = email ?: throw Util.missingProperty("email", "email", reader),
            password = password ?: throw Util.missingProperty("password", "password", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Registration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.endObject()
    }
}
