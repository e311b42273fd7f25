package app.model2

import app.model.ContentBlock
import app.model.TextBlock2

/** @return The page index, origin and rectangle of this block as edit data */
fun ContentBlock.toEditData() = PageInfo(pageIndex, pageOrigin, pageRect)

/** @return The edit data of this text block's content block */
fun TextBlock2.toEditData() = content.toEditData()
