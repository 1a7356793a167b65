package entity

/**
 * One recorded event: a row of table event (event_id, event_name, user_id).
 */
class EventEntity(val eventId: Long, val eventName: String?, val userId: String?)
