/*
 * LoganSquare JsonMapper that reads and writes LocationManager.Location as a flat JSON object with
 * the fields city, latitude, longitude and timestamp. parse creates the instance and checks the
 * current token. It then passes each field name, with the parser positioned after it, to
 * parseField. serialize writes the same four fields, with the q() and r() generator calls around
 * them when writeStartAndEnd is true.
 */
package com.baidu.baike.common.location;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class LocationManager$Location$$JsonObjectMapper extends JsonMapper<LocationManager.Location> {

  @Override
  public LocationManager.Location parse(JsonParser jsonParser) throws IOException {
    LocationManager.Location instance = new LocationManager.Location();
    if (jsonParser.o() == null) {
      jsonParser.h();
    }
    // If the current token is still not START_OBJECT after the null check, m() is called and parse
    // returns null rather than an empty Location.
    if (jsonParser.o() != JsonToken.START_OBJECT) {
      jsonParser.m();
      return null;
    }
    while (jsonParser.h() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.r();
      jsonParser.h();
      parseField(instance, fieldName, jsonParser);
      jsonParser.m();
    }
    return instance;
  }

  @Override
  public void parseField(LocationManager.Location instance, String fieldName, JsonParser jsonParser) throws IOException {
    // A name matching none of the branches leaves the instance unchanged, so unknown JSON keys
    // keep the field defaults.
    if ("city".equals(fieldName)) {
      // A JSON null city becomes null here, unlike the empty-string default a new Location starts
      // with.
      instance.city = jsonParser.getValueAsString((String) null);
    } else if ("latitude".equals(fieldName)) {
      instance.latitude = jsonParser.T();
    } else if ("longitude".equals(fieldName)) {
      instance.longitude = jsonParser.T();
    } else if ("timestamp".equals(fieldName)) {
      instance.timestamp = jsonParser.S();
    }
  }

  @Override
  public void serialize(LocationManager.Location object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.q();
    }
    // A null city is left out entirely. The three numeric fields are written every time, so a
    // default Location gives 0.0, 0.0 and 0.
    if (object.city != null) {
      jsonGenerator.writeStringField("city", object.city);
    }
    jsonGenerator.writeNumberField("latitude", object.latitude);
    jsonGenerator.writeNumberField("longitude", object.longitude);
    jsonGenerator.writeNumberField("timestamp", object.timestamp);
    if (writeStartAndEnd) {
      jsonGenerator.r();
    }
  }
}
