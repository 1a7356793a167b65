package entity

/**
 * One recorded event: a row of table event (event_id, event_name, user_id); the upload groups rows
 * by name as it reads them, so the name is not kept.
 */
@Suppress("UNUSED_PARAMETER")
class EventEntity(val eventId: Long, eventName: String?, val userId: String?)
