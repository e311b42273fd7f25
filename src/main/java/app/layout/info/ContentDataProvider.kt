package app.layout.info

import app.core.SdkSingletons
import com.pspdfkit.document.providers.ContentResolverDataProvider
import com.pspdfkit.document.providers.DataProvider
import com.pspdfkit.internal.jni.NativeDataDescriptor
import com.pspdfkit.internal.jni.NativeDataProvider
import java.io.IOException

/**
 * Hands a public data provider to the native core, which reads and writes the document's bytes
 * through it. Content Uris go through the SDK's application context.
 */
class ContentDataProvider(val dataProvider: DataProvider) : NativeDataProvider() {
    override fun read(): ByteArray = contentProvider().read(SdkSingletons.getAppContext())

    override fun write(data: ByteArray) = contentProvider().write(SdkSingletons.getAppContext(), data)

    private fun contentProvider(): ContentResolverDataProvider =
        dataProvider as? ContentResolverDataProvider ?: throw IOException("${dataProvider.uid} can't be read or written as a whole.")

    companion object {
        /** A descriptor that makes the native core read the document from [dataProvider]. */
        @JvmStatic
        fun createNativeDataDescriptor(dataProvider: DataProvider, password: String?): NativeDataDescriptor =
            NativeDataDescriptor(null, ContentDataProvider(dataProvider), password, null, dataProvider.uid)
    }
}
