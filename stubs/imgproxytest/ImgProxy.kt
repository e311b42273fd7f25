// Stand-in for the imgproxy URL signer the thumbnails use (package imgproxytest; not served here). There is no
// imgproxy image server on this machine and no signing key is made, so the thumbnail is fetched as it is, from
// the address the catalog gives.
package imgproxytest

object ImgProxy {
    @JvmStatic
    fun generateSignedUrlForImgProxy(url: String, width: Int, height: Int): String = url
}
