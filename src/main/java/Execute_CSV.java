import com.sample.Create_CSV;

import java.io.FileInputStream;
import java.io.InputStream;
import java.time.LocalDateTime;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;

public class Execute_CSV {

	public static Properties loadPropertyFile() throws Exception {
		Properties prop=new Properties();
		InputStream in=new FileInputStream("DBconfig.properties");
		prop.load(in);
		in.close();
		return prop;
	}

	public static void main(String[] args) {
		int day = 1;
		try {
			Properties prop=loadPropertyFile();
			String dayString=prop.getProperty("DAY");
			day=Integer.parseInt(dayString);
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.out.println("Job Running after : "+day+" days");
	
		int hour= 24*day;
		int minute=60*hour;
		// period in milliseconds; long so that longer intervals do not overflow
		long period = minute*60000L;
		int delay = 0;
		Timer timer = new Timer();
	 	TimerTask task = new TimerTask() {
			public void run() {		
				System.out.println("JOB START TIME : "+LocalDateTime.now());
				Create_CSV.main(args);
				System.out.println("JOB END TIME : "+LocalDateTime.now());			 
			}
		};
		// Delay 0 runs the first job at once, then every period. A period of zero or less, as when
		// DAY is 0, makes this call throw
		// IllegalArgumentException. The Timer thread is not a daemon, so it keeps the JVM running
		// after main returns.
		timer.scheduleAtFixedRate(task, delay, period);
	}
}
