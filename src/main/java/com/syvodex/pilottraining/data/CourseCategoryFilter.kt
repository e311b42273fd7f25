package com.syvodex.pilottraining.data

import com.syvodex.pilottraining.data.model.Course
import com.syvodex.pilottraining.data.model.QuizCategory

/**
 * Returns [Course] with only those [QuizCategory] matching from [categoryFilter]
 * list of category ids. Otherwise its just a passthrough.
 */
internal class CourseCategoryFilter(val categoryFilter: List<String>) : (Course) -> Course by {
  /**
   * An empty filter keeps every category; a non-empty one keeps only listed uuids, possibly
   * leaving none.
   */
  if (categoryFilter.isNotEmpty()) {
    it.copy(categories = it.categories.filter { category ->
      category.uuid in categoryFilter
    })
  } else {
    it
  }
}
