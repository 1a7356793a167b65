package app.alarm.ringer

import com.fenvaro.compass2.service.AlarmRingerService

/**
 * notifyMissedAlarm also calls service.stopAlarm() when the timeout expires.
 */
internal fun stopRingerAlarm(service: AlarmRingerService) = service.stopAlarm()
