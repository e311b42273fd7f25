/*
 * Sorts each parsed handbook node's children in place as Moshi reads them. Because this adapter is
 * registered for the node type, nested children pass through it too, so every level gets sorted.
 */
package com.syvodex.pilottraining.data.structuredhandbook

import com.syvodex.pilottraining.data.structuredhandbook.model.StructuredHandbookNode
import com.squareup.moshi.FromJson

class StructuredHandbookNodeJsonAdapter {

    @FromJson
    fun structuredHandbookNodeFromJson(
        json: StructuredHandbookNode
    ): StructuredHandbookNode {
        // Identifiers of the form digits.digits compare by the number after the dot only, so
        // "2.10" follows "2.9" and "2.3" precedes "1.5". Any other pair, including a pair where
        // only one side matches, compares by identifier length.
        json.children.sortWith { node1, node2 ->
            val regex = """^(\d+)\.(\d+)$""".toRegex()
            val pair1 = regex.find(node1.identifier)
            val pair2 = regex.find(node2.identifier)

            var result = node1.identifier.length.compareTo(node2.identifier.length)
            if (pair1 != null && pair2 != null) {
                val num1 = pair1.destructured.match.groupValues[2]
                val num2 = pair2.destructured.match.groupValues[2]

                result = num1.toInt().compareTo(num2.toInt())
            }
            result
        }
        return json
    }
}
