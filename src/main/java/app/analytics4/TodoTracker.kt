package app.analytics4

import com.qualatec.ultralib.net.model.todotask.body.TodoCreateTaskBody

object TodoTracker {
    /**
     * [search] result shown event
     */
    fun trackSearchResultShow() {
        EventLogger.logEvent(
            "searchResultShow",
            hashMapOf<String, Any>(
                "from_page" to "todo_list",
            )
        )
    }

    /**
     * [search] result click event
     */
    fun trackSearchResultClick(type: SearchResultType) {
        EventLogger.logEvent(
            "searchResultClick",
            hashMapOf<String, Any>(
                "obj_name" to type.argb,
                "from_page" to "todo_list",
            )
        )
    }

    /**
     * [search] choice bar click event
     */
    fun trackSearchBarClick() {
        EventLogger.logEvent(
            "searchChoiceBarClick",
            hashMapOf<String, Any>(
                "from_page" to "todo_list",
            )
        )
    }

    /**
     * [to-do list] click on create a new to-do list to trigger
     */
    fun trackCreateClick() {
        // An empty map is still passed because logEvent takes a non-null parameter map.
        EventLogger.logEvent(
            "createNewTodoClick",
            hashMapOf<String, Any>()
        )
    }

    /**
     * [to-do list] completed event
     */
    fun trackCreateComplete(body: TodoCreateTaskBody, isSuccess: Boolean, errorCode: String) {
        EventLogger.logEvent(
            "createNewTodoComplete",
            hashMapOf<String, Any>(
                "todo_id" to body.id,
                "team_id" to body.deptId,
                "todo_type" to "personal_todo",
                "assignee_num" to (body.assignees?.count() ?: 0),
                "topic_text_num" to body.title.length,
                "follower_num" to body.followers.count(),
                "describe_text_num" to body.description.length,
                "attachments_num" to body.attaches.count(),
                "is_success" to isSuccess,
                "fail_reason" to errorCode,
            )
        )
    }

    /**
     * 【to-do list】edit to-do list completed event
     */
    fun trackEditComplete(body: TodoCreateTaskBody, isSuccess: Boolean, errorCode: String) {
        EventLogger.logEvent(
            "editNewTodoComplete",
            hashMapOf<String, Any>(
                "todo_id" to body.id,
                "assignee_num" to (body.assignees?.count() ?: 0),
                "topic_text_num" to body.title.length,
                "follower_num" to body.followers.count(),
                "describe_text_num" to body.description.length,
                "attachments_num" to body.attaches.count(),
                "is_success" to isSuccess,
                "fail_reason" to errorCode,
            )
        )
    }

    /**
     * Sends the argb value of the chosen CheckScope as select_type, the same key
     * trackAssigneeCompleted uses.
     */
    fun trackDeleteComplete(selectType: CheckScope) {
        EventLogger.logEvent(
            "todoDeleteComplete",
            hashMapOf<String, Any>(
                "select_type" to selectType.argb,
            )
        )
    }

    fun trackEntireComplete(id: String) {
        EventLogger.logEvent(
            "todoEntireAsComplete",
            hashMapOf<String, Any>(
                "todo_id" to id,
            )
        )
    }

    fun trackAssigneeCompleted(selectType: CheckScope) {
        EventLogger.logEvent(
            "todoAssigneeAsCompleted",
            hashMapOf<String, Any>(
                "select_type" to selectType.argb,
            )
        )
    }

    fun trackEditClick() {
        EventLogger.logEvent(
            "todoEditTodoClick",
            hashMapOf<String, Any>()
        )
    }

    /**
     * [to-do list] Sort - click event
     */
    fun trackSortClick(
        sortType: Int
    ) {
        // Codes 0 to 3 map to creation or due time in either direction; for example, 2 sends Due
        // Time is Near to Far. Any other code still logs the event, with an empty string.
        EventLogger.logEvent(
            "todoListSortClick",
            hashMapOf<String, Any>(
                "sort_type" to when(sortType) {
                    0 -> {
                        "Creation Time is Near to Far"
                    }

                    1 -> {
                        "Creation Time is Far to Near"
                    }


                    2 -> {
                        "Due Time is Near to Far"
                    }

                    3 -> {
                        "Due Time is Far to Near"
                    }

                    else -> {
                        ""
                    }
                }
            )
        )
    }

    /**
     * [To-do list] click on the status filter event
     */
    fun trackStatusFilterClick(
        status: Int
    ) {
        // Status codes 0, 1 and 2 become ongoing, overdue and completed; unknown codes still log
        // the event with an empty obj_name.
        EventLogger.logEvent(
            "todoStatusFilteringClick",
            hashMapOf<String, Any>(
                "obj_name" to when(status) {
                    0 -> {
                        "ongoing"
                    }

                    1 -> {
                        "overdue"
                    }

                    2 -> {
                        "completed"
                    }

                    else -> {
                        ""
                    }
                }
            )
        )
    }
}
