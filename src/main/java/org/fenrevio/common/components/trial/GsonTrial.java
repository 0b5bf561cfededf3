/*
 * Adds Gson JSON conversion on top of TrialValue's expiry and start dates. GsonTypeAdapter writes
 * a Trial as an object with "expiry" and "start" members and hands each Date to the Gson
 * instance's own Date adapter. It reads such an object back into a ParcelableTrial, so a read
 * always yields that subclass whatever concrete Trial was written. A null Trial maps to a JSON
 * null in both directions.
 */
package org.fenrevio.common.components.trial;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

/**
 * Gson layer of the trial value: reads and writes the "expiry" and "start" dates.
 */
abstract class GsonTrial extends TrialValue {
	GsonTrial(Date expiry,
	          Date start) {
		super(expiry,
				start);
	}

	static final class GsonTypeAdapter extends TypeAdapter<Trial> {
		private final TypeAdapter<Date> dateAdapter;

		GsonTypeAdapter(Gson gson) {
			// The Date adapter is fetched once, at construction, so dates use whatever format that
			// Gson instance's Date adapter was set up with.
			this.dateAdapter = gson.getAdapter(Date.class);
		}

		@Override
		public void write(JsonWriter out, Trial trial) throws IOException {
			if (trial == null) {
				out.nullValue();
				return;
			}
			out.beginObject();
			out.name("expiry");
			dateAdapter.write(out, trial.getExpiry());
			out.name("start");
			dateAdapter.write(out, trial.getStart());
			out.endObject();
		}

		@Override
		public Trial read(JsonReader in) throws IOException {
			if (in.peek() == JsonToken.NULL) {
				in.nextNull();
				return null;
			}
			Date expiry = null;
			Date start = null;
			in.beginObject();
			while (in.hasNext()) {
				String name = in.nextName();
				// A JSON null for any member is consumed and leaves the date null, so {"expiry":
				// null} reads as a trial with no expiry. Unknown members are skipped, so extra
				// fields do not stop the read.
				if (in.peek() == JsonToken.NULL) {
					in.nextNull();
				} else if ("expiry".equals(name)) {
					expiry = dateAdapter.read(in);
				} else if ("start".equals(name)) {
					start = dateAdapter.read(in);
				} else {
					in.skipValue();
				}
			}
			in.endObject();
			// Members that are absent stay null, so an empty object {} yields a ParcelableTrial
			// with both dates null.
			return new ParcelableTrial(expiry, start);
		}
	}
}
