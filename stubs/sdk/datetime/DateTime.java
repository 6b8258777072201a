// Stand-in for the datetime library's DateTime: the members ModuleUtils.calcNightLength uses, on java.util.Calendar.
package datetime;

import java.util.Calendar;
import java.util.Date;

public class DateTime {
    private final Calendar calendar = Calendar.getInstance();

    public DateTime(Date date) {
        calendar.setTime(date);
    }

    public void setHour(int hour) {
        calendar.set(Calendar.HOUR_OF_DAY, hour);
    }

    public void setMinute(int minute) {
        calendar.set(Calendar.MINUTE, minute);
    }

    public boolean isBefore(DateTime other) {
        return getTimeInMillis() < other.getTimeInMillis();
    }

    public void addDay(int days) {
        calendar.add(Calendar.DAY_OF_MONTH, days);
    }

    public long getTimeInMillis() {
        return calendar.getTimeInMillis();
    }
}
