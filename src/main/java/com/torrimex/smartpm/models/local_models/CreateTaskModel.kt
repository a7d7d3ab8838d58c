/*
 * Two mutable flags marking a task as completed or still going on.
 */
package com.torrimex.smartpm.models.local_models

data class CreateTaskModel(var completed :Boolean=false,
                           var isGoingOn :Boolean=false)
