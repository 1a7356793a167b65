package app.alarm.ringer

import com.fenvaro.compass2.service.AlarmRingerService

/**
 * Also called by MissedAlarmNotifier when the timeout expires.
 */
internal fun StopRingerAlarm(service: AlarmRingerService) = service.stopAlarm()
