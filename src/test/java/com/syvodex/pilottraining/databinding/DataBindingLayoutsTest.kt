package com.syvodex.pilottraining.databinding

import android.content.Context
import android.util.AttributeSet
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import androidx.test.core.app.ApplicationProvider
import com.syvodex.pilottraining.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.xmlpull.v1.XmlPullParser

/**
 * Every data-binding layout inflates through DataBindingUtil into the *BindingImpl that the mapper names for the
 * configuration's layout folder, and every view that Impl looks up (a binding_N tag, or an id of its sViewsWithIds)
 * is found and held by the binding. A stand-in view takes the place of each declared <fragment>.
 */
@RunWith(RobolectricTestRunner::class)
class DataBindingLayoutsTest {
    private val suffixes = mapOf("layout-sw600dp-port" to "Sw600dpPortImpl", "layout-sw600dp-land" to "Sw600dpLandImpl",
        "layout-sw600dp" to "Sw600dpImpl", "layout-land" to "LandImpl", "layout" to "BindingImpl")

    private fun bindsEveryLayout() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme_NoActionBar)
        val inflater = LayoutInflater.from(context).cloneInContext(context).apply {
            factory2 = object : LayoutInflater.Factory2 {
                override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet) =
                    if (name == "fragment") FrameLayout(context, attrs) else null
                override fun onCreateView(name: String, context: Context, attrs: AttributeSet) = onCreateView(null, name, context, attrs)
            }
        }
        val idNames = R.id::class.java.fields.associate { it.getInt(null) to it.name.replace("_", "").lowercase() }
        var bound = 0
        for (field in R.layout::class.java.fields) {
            val layout = field.getInt(null)
            // the root's tag, read from the layout file the configuration resolves (if any)
            val parser = runCatching { context.resources.getLayout(layout) }.getOrNull() ?: continue
            while (parser.next() != XmlPullParser.START_TAG) Unit
            val tag = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "tag") ?: continue
            if (!tag.startsWith("layout")) continue
            val plain = inflater.inflate(layout, null, false)
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, null, false)
            val impl = binding.javaClass
            assertTrue("${impl.simpleName} for $tag", impl.simpleName.endsWith(suffixes.getValue(tag.substringBefore('/'))))
            val fields = generateSequence<Class<*>>(impl) { it.superclass }.takeWhile { it != ViewDataBinding::class.java }
                .flatMap { it.declaredFields.asSequence() }.onEach { it.isAccessible = true }
            val ids = fields.first { it.name == "sViewsWithIds" }.get(null) as SparseIntArray?
            // the views the binding holds: its view fields, its included bindings' roots, its root
            val held = fields
                .mapNotNull { f -> f.get(binding).let { if (it is ViewBinding) it.root else it as? View } }
                .toSet() + binding.root
            // the views the Impl looks up (the first view of each slot, by binding tag or id), at the same place in a plain copy
            val seen = mutableSetOf<Int>()
            fun check(plainView: View, view: View) {
                val key = (plainView.tag as? String)?.takeIf { it.startsWith("binding_") }?.substring(8)?.toInt()
                    ?: ids?.get(plainView.id, -1)?.takeIf { it >= 0 }
                val looked = key != null && seen.add(key)
                assertTrue("${impl.simpleName}: ${plainView.javaClass.simpleName} ${plainView.tag} ${plainView.id}", !looked || view in held)
                if (plainView is ViewGroup && view is ViewGroup) for (i in 0 until plainView.childCount) check(plainView.getChildAt(i), view.getChildAt(i))
            }
            check(plain, binding.root)
            // a view the base class names carries the id of that name, where it has one
            fields.filter { it.declaringClass.name.endsWith("Binding") && View::class.java.isAssignableFrom(it.type) }
                .mapNotNull { f -> (f.get(binding) as View?)?.takeIf { it.id != View.NO_ID }?.let { f.name to it.id } }
                .forEach { (name, id) -> assertEquals("${impl.simpleName}.$name", name.lowercase(), idNames[id]) }
            for (i in 0 until (ids?.size() ?: 0)) assertNotNull("${impl.simpleName} id ${ids!!.keyAt(i)}", plain.findViewById(ids.keyAt(i)))
            bound++
        }
        assertTrue(bound >= 85)
    }

    @Test
    fun phoneLayoutsBindEveryView() = bindsEveryLayout()

    @Test
    @Config(qualifiers = "sw600dp-port")
    fun tabletLayoutsBindEveryView() = bindsEveryLayout()

    @Test
    @Config(qualifiers = "sw600dp-land")
    fun tabletLandscapeLayoutsBindEveryView() = bindsEveryLayout()
}
