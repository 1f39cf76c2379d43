/*
 * Seeds a report table with two rows, then runs Execute_CSV.main twice, once with the config as
 * given and once with "DAY" changed to "#DAY", checking the CSV each time and restoring the config
 * afterwards.
 */
import java.nio.file.*;
import java.sql.*;
import java.util.*;
import org.junit.Test;

public class Execute_CSVTest {

	@Test(timeout=30000)
	public void exportsQueryToCsv() throws Exception {
		Properties prop=Execute_CSV.loadPropertyFile();
		try (Connection con=DriverManager.getConnection(prop.getProperty("URL"),prop.getProperty("USER"),prop.getProperty("PASSWORD"))) {
			con.createStatement().execute("DROP TABLE IF EXISTS report;CREATE TABLE report(id int,name text)");
			PreparedStatement ps=con.prepareStatement("INSERT INTO report VALUES(?,?),(?,?)");
			ps.setInt(1,1);
			ps.setString(2,"plain");
			ps.setInt(3,2);
			ps.setString(4,"a,\"b\"");
			ps.executeUpdate();
		}
		Path csv=Path.of(prop.getProperty("CSV")),config=Path.of("DBconfig.properties");
		// The second row shows CSV quoting: its comma forces quotes and each inner quote is
		// doubled, and every line ends in CRLF.
		String given=Files.readString(config),expected="id,name\r\n1,plain\r\n2,\"a,\"\"b\"\"\"\r\n";
		try {
			for (String text:List.of(given,given.replace("DAY","#DAY"))) {
				Files.writeString(config,text);
				Files.writeString(csv,"");
				Execute_CSV.main(new String[0]);
				// Polls until the file matches, and the 30-second timeout fails the test if it
				// never does.
				while (!expected.equals(Files.readString(csv))) {
					Thread.onSpinWait();
				}
			}
		} finally {
			Files.writeString(config,given);
		}
	}
}
