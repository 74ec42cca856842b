/*
 * Schedules one broadcast to AlarmReceiver through AlarmManager. setAlarm keeps the context, asks
 * AlarmManagerTriggerLocation for a result and, when one comes back, picks the next fire time from
 * its isKoreaLocationExist flag. That time is either quarter past the hour plus a random spread,
 * or a random minute stored in WorkerNonKoreaPeriod_SharedPreference. The PendingIntent uses
 * request code 50000, the same one isWorkingAlarm probes.
 */
package com.calretix.app.weather.alarm.weather_alarm.alarm_manager

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.calretix.app.weather.util.DLog
import com.calretix.app.weather.work_manager.shared_preference.WorkerNonKoreaPeriod_SharedPreference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Random

class AlarmSetterAndCanceller {

    /**
     * Set only by setAlarm, so calling the public setAlarmAtSpecificTime on a fresh instance
     * throws because this lateinit property is still unset.
     */
    private lateinit var mContext : Context

    fun setAlarm(context : Context){
        mContext = context
        val alarmManagerTriggerLocationResult = AlarmManagerTriggerLocation().getAlarmManagerTriggerLocation(context)

        // A null result leaves any alarm already scheduled as it was.
        if (alarmManagerTriggerLocationResult != null) {
            setNextAlarmManagerFireTime(alarmManagerTriggerLocationResult.isKoreaLocationExist)
        }
    }

    private fun setNextAlarmManagerFireTime(_isKoreaLocationExist : Boolean){
        val newCalendarTime = getNextAlarmManagerFireTime(_isKoreaLocationExist)
        DLog.d("LogDataManager setNextAlarmManagerFireTime : ${SimpleDateFormat("yyyy-MM-dd a hh:mm:ss").format(newCalendarTime.time)}")
        setAlarmAtSpecificTime(getAlarmIntent(), newCalendarTime)
    }

    private fun getNextAlarmManagerFireTime(_isKoreaLocationExist : Boolean) : Calendar{
        val calendar: Calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()

        if(!_isKoreaLocationExist) {      // 해외라면 저장된 분에 맞춰 다음 알람 예약.
            val nonKoreaPeriod_sharedPreference = WorkerNonKoreaPeriod_SharedPreference(mContext)
            if(!nonKoreaPeriod_sharedPreference.hasSpecificMinute()){
                nonKoreaPeriod_sharedPreference.setSpecificMinute(Random().nextInt(60))
            }
            val specificMinute = nonKoreaPeriod_sharedPreference.getSpecificMinute()

            // The minute is drawn once and reused while it stays stored. Example: with minute 20,
            // a call at 10:35 gives 11:20 with a random second and a call at 10:05 gives 10:20; an
            // equal minute rolls to the next hour.
            if(calendar.get(Calendar.MINUTE) >= specificMinute){
                calendar.add(Calendar.HOUR_OF_DAY, 1)
            }

            calendar.set(Calendar.MINUTE, specificMinute)    // 0~59분 사이의 분 설정
            calendar.set(Calendar.SECOND, Random().nextInt(60))
            return calendar
        } else {      // 국내 위치라면
            val minute = calendar.get(Calendar.MINUTE)
            // Minutes 0 to 14 stay in this hour: 10:05 targets 10:15, and 10:40:30 targets
            // 11:15:30.
            if ((minute in 15..59)) {
                calendar.add(Calendar.HOUR_OF_DAY, 1)
            }
            calendar.set(Calendar.MINUTE, 15)  // 매시 15분에 알람 발생.
            // Adds 0 to 289 seconds on top of the current second instead of replacing it, so
            // 11:15:30 can land anywhere up to 11:20:19.
            calendar.add(Calendar.SECOND, Random().nextInt(290))

            return calendar
        }
    }

    fun setAlarmAtSpecificTime(intent: PendingIntent, calendar : Calendar){
        val alarmManager = mContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // From Android 12, exact alarms need the permission that canScheduleExactAlarms checks;
        // otherwise the inexact call may fire later than the set time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis,
                    intent
                )
            } else {
                alarmManager.setAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis,
                    intent
                )
            }
        } else {
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                calendar.timeInMillis,
                intent
            )
        }
    }

    private fun getAlarmIntent(): PendingIntent {
        val intent = Intent(mContext, AlarmReceiver::class.java)
        // Uses the same class and request code as isWorkingAlarm, so both resolve to one
        // PendingIntent; scheduling it again replaces any earlier alarm for it.
        return PendingIntent.getBroadcast(mContext, 50000, intent, getFlag(0))
    }

    fun isWorkingAlarm(context: Context) : Boolean {
        val intent = Intent(context, AlarmReceiver::class.java)
        // With FLAG_NO_CREATE no PendingIntent is made, and null means none matching this intent
        // and code exists right now.
        return PendingIntent.getBroadcast(
            context,
            50000,
            intent,
            getFlag(PendingIntent.FLAG_NO_CREATE)
        ) != null
    }

    companion object{
        /**
         * Adds FLAG_IMMUTABLE to the given flags, since Android 12 requires every PendingIntent to
         * declare mutability; getFlag(0) yields FLAG_IMMUTABLE alone.
         */
        fun getFlag(flag: Int): Int {
            return flag or PendingIntent.FLAG_IMMUTABLE
        }
    }
}
