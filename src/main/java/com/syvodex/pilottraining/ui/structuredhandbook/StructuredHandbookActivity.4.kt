package com.syvodex.pilottraining.ui.structuredhandbook

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.data.structuredhandbook.model.StructuredHandbookNode

@Composable
fun SubListWithHeader(headerNode: StructuredHandbookNode, onItemClick: ((StructuredHandbookNode) -> Unit))
{
    Column()
    {
        // Header
        Row(modifier = Modifier
            .background(colorResource(R.color.primary_blue))
            .fillMaxWidth(1.0f))
        {
            // Long labels are cut to one line with an ellipsis.
            Text(text = headerNode.labelDescription,
                modifier = androidx.compose.ui.Modifier.padding(start = 8.dp, top = 8.dp, bottom = 8.dp),
                color = Color.White,
                fontWeight = FontWeight.Light,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1)
        }

        // Only direct children are listed, not deeper levels. With no children, only the header
        // row is drawn.
        headerNode.children.forEach {
            // The full-width row is the click target, and it passes the child node, not the
            // header.
            Row(modifier = Modifier
                .clickable { onItemClick.invoke(it) }
                .fillMaxWidth(1.0f)) {
                Column() {
                    // Only the exact "§ " prefix with its trailing space is stripped, so "§
                    // 91.103" shows as "91.103", while "§91.103" is shown unchanged.
                    if (it.labelLevel.startsWith("§ ")) {
                        Text(text = it.labelLevel.removePrefix("§ "),
                            modifier = Modifier.padding(8.dp))
                    } else {
                        Text(text = it.labelLevel,
                            modifier = Modifier.padding(8.dp))
                    }
                    Text(text = it.labelDescription,
                        modifier = androidx.compose.ui.Modifier.padding(start = 8.dp, bottom = 8.dp),
                        fontWeight = FontWeight.Light,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1)
                }
            }
            // Every child, including the last, is followed by a divider.
            Divider()
        }
    }
}
