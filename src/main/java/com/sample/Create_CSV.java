/*
 * Loads database settings, a query and an output path from DBconfig.properties, runs the query and
 * writes the rows as CSV below a header of column names.
 */
package com.sample;

import java.io.*;
import java.sql.*;
import java.util.Properties;
import org.apache.commons.csv.*;

public class Create_CSV {

	public static void main(String[] args) {
		try {
			Properties prop=new Properties();
			InputStream in=new FileInputStream("DBconfig.properties");
			prop.load(in);
			in.close();
			try (Connection con=DriverManager.getConnection(prop.getProperty("URL"),prop.getProperty("USER"),prop.getProperty("PASSWORD"));
					ResultSet rs=con.createStatement().executeQuery(prop.getProperty("QUERY"));
					CSVPrinter printer=CSVFormat.DEFAULT.print(new FileWriter(prop.getProperty("CSV")))) {
				// Column names come from the result set's metadata and are written once, before
				// any rows.
				printer.printHeaders(rs);
				printer.printRecords(rs);
			}
		} catch (Exception e) {
			// Any failure, including a missing properties file, is only printed, and main returns
			// normally.
			e.printStackTrace();
		}
	}
}
