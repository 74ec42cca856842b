// Stand-in for the app's weather backend (POST /v4/data/, GET /v4/location/) on 127.0.0.1: answers are computed, bodies gzip-compressed then byte-reversed.
package com.calretix.stub.server;

import com.calretix.app.weather.object.data.ForceUpdateAvailabe;
import com.calretix.app.weather.object.data.LocationInformation;
import com.calretix.app.weather.object.data.ResponseData;
import com.calretix.app.weather.object.data.WeatherWeatherData;
import com.calretix.app.weather.object.misemise_data.AirQualityData;
import com.calretix.app.weather.object.misemise_data.CurrentValue;
import com.calretix.app.weather.object.misemise_data.DailyForecast;
import com.calretix.app.weather.object.misemise_data.ExtraInformation;
import com.calretix.app.weather.object.misemise_data.HourlyForecast;
import com.calretix.app.weather.object.misemise_data.MiseMiseColor;
import com.calretix.app.weather.object.misemise_data.MiseMiseContent;
import com.calretix.app.weather.object.misemise_data.OverallValue;
import com.calretix.app.weather.object.request_param.Coordinate;
import com.calretix.app.weather.object.request_param.Coordinates;
import com.calretix.app.weather.object.search_location.SearchLocationResult;
import com.calretix.app.weather.object.weather_data.Weather;
import com.calretix.app.weather.object.weather_data.WeatherData;
import com.calretix.app.weather.object.weather_data.a_weather_data.A_CurrentCondition;
import com.calretix.app.weather.object.weather_data.a_weather_data.B_HourlyForecast;
import com.calretix.app.weather.object.weather_data.a_weather_data.C_DailyForecast;
import com.calretix.app.weather.object.weather_data.a_weather_data.D_DayPart;
import com.calretix.app.weather.object.weather_data.a_weather_data.F_DailyHistorical;
import com.calretix.app.weather.object.weather_data.a_weather_data.F_HistoricalDaily30Day;
import com.calretix.app.weather.object.weather_data.a_weather_data.G_ExtraInformation;
import com.calretix.app.weather.object.weather_data.a_weather_data.H_AppColor;
import com.calretix.app.weather.object.weather_data.a_weather_data.Yesterday;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

/**
 * Weather is a smooth model of latitude, longitude and time: sun position from the date, seasonal and
 * daily temperature curves, and slowly moving cloud, wind and dust fields. Places come from places.csv.
 */
public final class WeatherServer {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final String[] COMPASS = {"N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE", "S", "SSW", "SW", "WSW", "W", "WNW", "NW", "NNW"};
    private static final String[] MOON = {"new", "wxc", "first", "wxg", "full", "wng", "last", "wnc"};
    private static final Gson GSON = new Gson();
    private static HttpServer server;
    private static List<String[]> places;

    private WeatherServer() {
    }

    /** Starts on 127.0.0.1 (0 = any free port), once; returns the port it listens on. */
    public static synchronized int start(int port) throws IOException {
        if (server == null) {
            places = readPlaces();
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/v4/data/", WeatherServer::weather);
            server.createContext("/v4/location/", WeatherServer::location);
            // The app's connectivity check asks for the root.
            server.createContext("/", ex -> send(ex, "/".equals(ex.getRequestURI().getPath()) ? 204 : 404, null));
            server.start();
        }
        return getPort();
    }

    public static synchronized int getPort() {
        return server == null ? -1 : server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("WeatherServer listening on http://127.0.0.1:" + port);
    }

    /** The app's body encoding: gzip, then every byte in reverse order. */
    public static byte[] encode(byte[] plain) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
            gzip.write(plain);
        }
        byte[] out = bytes.toByteArray();
        for (int i = 0, j = out.length - 1; i < j; i++, j--) {
            byte b = out[i];
            out[i] = out[j];
            out[j] = b;
        }
        return out;
    }

    private static void send(HttpExchange ex, int status, Object body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : encode(GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    // ---- POST /v4/data/ ----

    private static void weather(HttpExchange ex) throws IOException {
        if (!"POST".equals(ex.getRequestMethod())) {
            send(ex, 405, null);
            return;
        }
        Coordinates request;
        try (InputStreamReader reader = new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)) {
            request = GSON.fromJson(reader, Coordinates.class);
        } catch (RuntimeException e) {
            request = null;
        }
        if (request == null) {
            send(ex, 400, null);
            return;
        }
        WeatherWeatherData answer = new WeatherWeatherData();
        answer.basicInformation = new ForceUpdateAvailabe();
        answer.data = new ArrayList<>();
        long now = System.currentTimeMillis();
        if (request.getCoordinates() != null) {
            for (Coordinate c : request.getCoordinates()) answer.data.add(responseData(request, c, now));
        }
        send(ex, 200, answer);
    }

    static ResponseData responseData(Coordinates req, Coordinate c, long nowMillis) {
        Model m = new Model(c.getLatitude(), c.getLongitude(), req);
        LocalDateTime nowUtc = LocalDateTime.ofEpochSecond(nowMillis / 1000, 0, ZoneOffset.UTC);
        LocalDateTime local = m.local(nowUtc);

        ResponseData data = new ResponseData();
        data.locationInformation = new LocationInformation();
        data.locationInformation.isGpsLocation = c.isGpsLocation();
        // The app sends no name for the device's position: the backend names it.
        boolean unnamed = c.isGpsLocation() && (c.getDisplayName() == null || c.getDisplayName().isEmpty());
        data.locationInformation.displayName = unnamed ? nearestPlace(req.getLanguage(), c.getLatitude(), c.getLongitude()) : c.getDisplayName();
        data.locationInformation.shortDisplayName = c.getShortDisplayName();
        data.locationInformation.latitude = c.getLatitude();
        data.locationInformation.longitude = c.getLongitude();

        Weather w = new Weather();
        w.currentCondition = current(m, nowUtc);
        w.hourlyForecast = hourly(m, nowUtc.truncatedTo(ChronoUnit.HOURS).plusHours(1));
        w.dailyForecast = daily(m, local.toLocalDate().atStartOfDay().minusHours(m.zone));
        int[] yesterday = m.minMax(local.toLocalDate().minusDays(1).atStartOfDay().minusHours(m.zone));
        w.dailyHistorical = new F_DailyHistorical(new Yesterday(yesterday[1], yesterday[0]));
        w.historicalDaily30Day = historical(m, local.toLocalDate().atStartOfDay().minusHours(m.zone));
        w.extraInformation = extra(m, nowUtc, w.dailyForecast);

        data.weatherData = new WeatherData();
        data.weatherData.data = w;
        data.weatherData.appColor = appColor(m.celsius(nowUtc), m.cloud(nowUtc), m.sunElevation(nowUtc) > 0);
        data.airQualityData = airQuality(m, nowUtc, req);
        return data;
    }

    private static A_CurrentCondition current(Model m, LocalDateTime utc) {
        A_CurrentCondition cc = new A_CurrentCondition();
        cc.temperature = m.temperature(utc);
        cc.temperatureRealFeel = m.realFeel(utc);
        cc.temperature24HourDifference = cc.temperature - m.temperature(utc.minusHours(24));
        cc.iconNumber = m.icon(utc);
        cc.iconPhrase = m.phrase(utc);
        cc.precipitationAmount = m.precipitation(utc);
        cc.precipitationAmountIcon = m.precipitationIcon(utc);
        cc.uvIndex = m.uv(utc);
        cc.uvIndexIcon = uvIcon(cc.uvIndex);
        cc.windDirection = m.windDirection(utc);
        cc.windDirectionText = COMPASS[Math.round(cc.windDirection / 22.5f) % 16];
        cc.windSpeed = m.wind(utc);
        cc.windSpeedIcon = m.windIcon(utc);
        cc.relativeHumidity = m.humidity(utc);
        cc.relativeHumidityIcon = humidityIcon(cc.relativeHumidity);
        return cc;
    }

    private static B_HourlyForecast hourly(Model m, LocalDateTime firstUtc) {
        B_HourlyForecast h = new B_HourlyForecast();
        h.time = new ArrayList<>(); h.iconNumber = new ArrayList<>(); h.iconPhrase = new ArrayList<>();
        h.temperature = new ArrayList<>(); h.temperatureRealFeel = new ArrayList<>(); h.uvIndex = new ArrayList<>();
        h.uvIndexIcon = new ArrayList<>(); h.precipitationProbability = new ArrayList<>();
        h.precipitationProbabilityVisible = new ArrayList<>(); h.precipitationAmount = new ArrayList<>();
        h.precipitationAmountIcon = new ArrayList<>(); h.windDirection = new ArrayList<>();
        h.windDirectionText = new ArrayList<>(); h.windSpeed = new ArrayList<>(); h.windSpeedIcon = new ArrayList<>();
        h.relativeHumidity = new ArrayList<>(); h.relativeHumidityIcon = new ArrayList<>();
        for (int i = 0; i < 360; i++) { // the fifteen days of the daily forecast, which an expanded daily row reads by date
            LocalDateTime t = firstUtc.plusHours(i);
            h.time.add(TIME.format(m.local(t)));
            h.iconNumber.add(m.icon(t));
            h.iconPhrase.add(m.phrase(t));
            h.temperature.add(m.temperature(t));
            h.temperatureRealFeel.add(m.realFeel(t));
            int uv = m.uv(t);
            h.uvIndex.add(uv);
            h.uvIndexIcon.add(uvIcon(uv));
            h.precipitationProbability.add(m.probability(t));
            h.precipitationProbabilityVisible.add(m.probability(t) >= 30);
            h.precipitationAmount.add(m.precipitation(t));
            h.precipitationAmountIcon.add(m.precipitationIcon(t));
            int dir = m.windDirection(t);
            h.windDirection.add(dir);
            h.windDirectionText.add(COMPASS[Math.round(dir / 22.5f) % 16]);
            h.windSpeed.add(m.wind(t));
            h.windSpeedIcon.add(m.windIcon(t));
            h.relativeHumidity.add(m.humidity(t));
            h.relativeHumidityIcon.add(humidityIcon(m.humidity(t)));
        }
        return h;
    }

    /** Fifteen days from local midnight today (given in UTC); day part at 14:00, night part at 02:00 after it. */
    private static C_DailyForecast daily(Model m, LocalDateTime midnightUtc) {
        C_DailyForecast d = new C_DailyForecast();
        d.time = new ArrayList<>(); d.temperatureMax = new ArrayList<>(); d.temperatureMin = new ArrayList<>();
        d.temperatureRealFeelMax = new ArrayList<>(); d.temperatureRealFeelMin = new ArrayList<>();
        d.precipitationProbabilityVisible = new ArrayList<>(); d.iconNumber = new ArrayList<>();
        d.moonIconNumber = new ArrayList<>(); d.sunriseTime = new ArrayList<>(); d.sunsetTime = new ArrayList<>();
        d.day = dayPart(); d.night = dayPart();
        for (int i = 0; i < 15; i++) {
            LocalDateTime start = midnightUtc.plusDays(i);
            int[] mm = m.minMax(start);
            d.time.add(TIME.format(m.local(start.plusHours(7))));
            d.temperatureMin.add(mm[0]);
            d.temperatureMax.add(mm[1]);
            d.temperatureRealFeelMin.add(m.realFeel(start.plusHours(5)));
            d.temperatureRealFeelMax.add(m.realFeel(start.plusHours(15)));
            LocalDateTime day = start.plusHours(14);
            d.iconNumber.add(m.icon(day));
            d.precipitationProbabilityVisible.add(m.probability(day) >= 30);
            d.moonIconNumber.add(MOON[(int) Math.floor(moonAge(day) / 29.530588 * 8 + 0.5) % 8]);
            d.sunriseTime.add(m.sunEvent(start, true));
            d.sunsetTime.add(m.sunEvent(start, false));
            addPart(d.day, m, day);
            addPart(d.night, m, start.plusHours(26));
        }
        return d;
    }

    /** The thirty days before today, yesterday first (local midnight today given in UTC). */
    private static F_HistoricalDaily30Day historical(Model m, LocalDateTime midnightUtc) {
        F_HistoricalDaily30Day h = new F_HistoricalDaily30Day(new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        for (int i = 1; i <= 30; i++) {
            LocalDateTime start = midnightUtc.minusDays(i);
            int[] mm = m.minMax(start);
            h.getValidTimeLocal().add(TIME.format(m.local(start.plusHours(7))));
            h.getTemperatureLow().add(mm[0]);
            h.getTemperatureHigh().add(mm[1]);
        }
        return h;
    }

    private static D_DayPart dayPart() {
        return new D_DayPart(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(),
                new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(),
                new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
    }

    private static void addPart(D_DayPart p, Model m, LocalDateTime t) {
        int dir = m.windDirection(t);
        p.getIconNumber().add(m.icon(t));
        p.getIconPhrase().add(m.phrase(t));
        p.getUvIndex().add(m.uv(t));
        p.getUvIndexIcon().add(uvIcon(m.uv(t)));
        p.getPrecipitationProbability().add(m.probability(t));
        p.getPrecipitationProbabilityVisible().add(m.probability(t) >= 30);
        p.getPrecipitationAmount().add(m.precipitation(t));
        p.getPrecipitationAmountIcon().add(m.precipitationIcon(t));
        p.getWindSpeed().add(m.wind(t));
        p.getWindDirection().add(dir);
        p.getWindDirectionText().add(COMPASS[Math.round(dir / 22.5f) % 16]);
        p.getWindSpeedIcon().add(m.windIcon(t));
        p.getRelativeHumidity().add(m.humidity(t));
        p.getRelativeHumidityIcon().add(humidityIcon(m.humidity(t)));
    }

    private static G_ExtraInformation extra(Model m, LocalDateTime utc, C_DailyForecast daily) {
        G_ExtraInformation e = new G_ExtraInformation();
        e.title = new ArrayList<>(Arrays.asList("sunrise", "sunset", "humidity", "uvIndex", "windSpeed"));
        e.value = new ArrayList<>(Arrays.asList(daily.sunriseTime.get(0), daily.sunsetTime.get(0),
                m.humidity(utc) + "%", String.valueOf(m.uv(utc)), m.wind(utc) + " " + m.windUnit));
        e.note = "";
        return e;
    }

    /** Warm and clear gives a bright sky blue, cold or cloudy greyer, night dark. */
    private static H_AppColor appColor(double celsius, double cloud, boolean isDay) {
        double warm = Math.max(0, Math.min(1, (celsius + 10) / 45));
        double grey = Math.max(0, cloud);
        int r = (int) (40 + 120 * warm * (1 - grey) + 60 * grey);
        int g = (int) (110 + 40 * (1 - grey) - 30 * warm);
        int b = (int) (200 - 80 * warm * (1 - grey) - 40 * grey);
        double shade = isDay ? 1 : 0.45;
        H_AppColor c = new H_AppColor();
        c.darkColor = hex(r * shade * 0.7, g * shade * 0.7, b * shade * 0.7);
        c.neutralColor = hex(r * shade, g * shade, b * shade);
        c.lightColor = hex(r + (255 - r) * 0.5, g + (255 - g) * 0.5, b + (255 - b) * 0.5);
        return c;
    }

    private static String hex(double r, double g, double b) {
        return String.format(Locale.US, "#%02X%02X%02X", (int) r, (int) g, (int) b);
    }

    private static AirQualityData airQuality(Model m, LocalDateTime utc, Coordinates req) {
        boolean eight = req.getFineDust_eightLevel();
        boolean korean = req.getLanguage() != null && req.getLanguage().toLowerCase(Locale.ROOT).startsWith("ko");
        MiseMiseContent content = new MiseMiseContent();
        int pm10 = m.pm10(utc), pm25 = m.pm25(utc), grade = grade8(pm10);
        content.overallValue = new OverallValue();
        content.overallValue.locationName = String.format(Locale.US, "%.2f, %.2f", m.lat, m.lon);
        content.overallValue.stationName = content.overallValue.locationName;
        content.overallValue.updateTime = TIME.format(m.local(utc.truncatedTo(ChronoUnit.HOURS)));
        content.overallValue.grade = grade;
        content.overallValue.icon = "big_emoticon_" + gradeIcon(grade, eight);
        content.overallValue.status = gradeName(grade);
        content.overallValue.description = "PM10 " + pm10 + " µg/m³, PM2.5 " + pm25 + " µg/m³";
        content.currentValue = new ArrayList<>();
        content.currentValue.add(currentValue("PM10", pm10, grade8(pm10), eight));
        content.currentValue.add(currentValue("PM2.5", pm25, grade8(pm25 * 2), eight));
        content.hourlyForecast = new ArrayList<>();
        for (int i = 1; i <= 24; i++) {
            LocalDateTime t = utc.truncatedTo(ChronoUnit.HOURS).plusHours(i);
            HourlyForecast h = new HourlyForecast();
            int hour = m.local(t).getHour(), g = grade8(m.pm10(t));
            h.title = korean ? (hour < 12 ? "오전 " : "오후 ") + (hour % 12 == 0 ? 12 : hour % 12) + "시"
                    : String.format(Locale.US, "%02d:00", hour);
            h.icon = gradeIcon(g, eight);
            h.status = gradeName(g);
            h.value = String.valueOf(m.pm10(t));
            h.pm10Value = h.value;
            h.pm25Value = String.valueOf(m.pm25(t));
            content.hourlyForecast.add(h);
        }
        content.dailyForecast = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            LocalDateTime t = utc.plusDays(i);
            DailyForecast d = new DailyForecast();
            int g = grade8(m.pm10(t));
            d.title = m.local(t).toLocalDate().toString();
            d.icon = gradeIcon(g, eight);
            d.status = gradeName(g);
            d.value = String.valueOf(m.pm10(t));
            content.dailyForecast.add(d);
        }
        content.extraInformation = new ExtraInformation();
        content.extraInformation.title = new ArrayList<>(Arrays.asList("PM10", "PM2.5"));
        content.extraInformation.value = new ArrayList<>(Arrays.asList(pm10 + " µg/m³", pm25 + " µg/m³"));
        content.extraInformation.note = req.getFineDust_whoStandard() ? "WHO" : "";

        AirQualityData air = new AirQualityData();
        air.data = content;
        air.appColor = new MiseMiseColor();
        String[] colors = {"#1E88E5", "#1E88E5", "#00ACC1", "#43A047", "#FB8C00", "#F4511E", "#E53935", "#212121"};
        air.appColor.android_statusBar = colors[grade - 1];
        air.appColor.android_background = colors[grade - 1];
        air.appColor.android_foreground = "#FFFFFF";
        return air;
    }

    private static CurrentValue currentValue(String title, int value, int grade, boolean eight) {
        CurrentValue v = new CurrentValue();
        v.title = title;
        v.value = String.valueOf(value);
        v.icon = gradeIcon(grade, eight);
        v.status = gradeName(grade);
        return v;
    }

    /** Eight levels of PM10 in µg/m³. */
    static int grade8(int pm10) {
        int[] upper = {15, 30, 40, 50, 75, 100, 150};
        for (int i = 0; i < upper.length; i++) if (pm10 <= upper[i]) return i + 1;
        return 8;
    }

    private static String gradeIcon(int grade8, boolean eight) {
        return eight ? "grade_" + grade8 : "four_level_" + ((grade8 + 1) / 2);
    }

    private static String gradeName(int grade8) {
        return new String[]{"very good", "good", "fair", "moderate", "poor", "unhealthy", "very unhealthy", "hazardous"}[grade8 - 1];
    }

    private static String uvIcon(int uv) {
        return uv <= 2 ? "1" : uv <= 5 ? "2" : uv <= 7 ? "3" : "4";
    }

    private static String humidityIcon(int humidity) {
        return String.format(Locale.US, "%02d", humidity / 10 * 10);
    }

    /** Days since the new moon of 2000-01-06 18:14 UTC, within one synodic month. */
    private static double moonAge(LocalDateTime utc) {
        double days = (utc.toEpochSecond(ZoneOffset.UTC) - 947182440L) / 86400.0;
        // The age uses the mean synodic month counted from one fixed new moon. Real lunations vary
        // in length by several hours, so the phase given here can drift from the true phase by a
        // fraction of a day.
        return ((days % 29.530588) + 29.530588) % 29.530588;
    }

    /** One location's weather; values come out in the requested units. */
    static final class Model {
        final double lat, lon;
        final int zone;
        final boolean fahrenheit, inch;
        final double windFactor;
        final String windUnit;

        Model(double lat, double lon, Coordinates req) {
            this.lat = lat;
            this.lon = lon;
            // The offset is a whole number of hours rounded from longitude alone, so every local
            // time in these answers ignores political time-zone borders and daylight saving, which
            // real local clocks follow. For longitude 127.0 it gives 8, while clocks in Seoul run
            // at UTC+9.
            this.zone = (int) Math.round(lon / 15);
            this.fahrenheit = "f".equalsIgnoreCase(req.getTemperatureMode());
            this.inch = "inch".equalsIgnoreCase(req.getPrecipitationMode());
            String wind = req.getWindSpeedMode() == null ? "ms" : req.getWindSpeedMode().toLowerCase(Locale.ROOT);
            this.windFactor = wind.equals("kmh") ? 3.6 : wind.equals("mph") ? 2.23694 : 1;
            this.windUnit = wind.equals("kmh") ? "km/h" : wind.equals("mph") ? "mph" : "m/s";
        }

        LocalDateTime local(LocalDateTime utc) {
            return utc.plusHours(zone);
        }

        private double hours(LocalDateTime utc) {
            return utc.toEpochSecond(ZoneOffset.UTC) / 3600.0;
        }

        private double solarHour(LocalDateTime utc) {
            // Solar time here is clock time shifted by longitude only, without the equation of
            // time. True solar noon moves by up to about a quarter of an hour earlier or later
            // over the year.
            return ((utc.getHour() + utc.getMinute() / 60.0 + lon / 15) % 24 + 24) % 24;
        }

        private double declination(LocalDateTime utc) {
            return Math.toRadians(23.44) * Math.sin(2 * Math.PI * (284 + utc.getDayOfYear()) / 365.0);
        }

        double sunElevation(LocalDateTime utc) {
            double phi = Math.toRadians(lat), dec = declination(utc);
            double h = Math.toRadians(15 * (solarHour(utc) - 12));
            return Math.asin(Math.sin(phi) * Math.sin(dec) + Math.cos(phi) * Math.cos(dec) * Math.cos(h));
        }

        /** Local sunrise or sunset of the local day starting at midnightUtc; polar day and night clamp. */
        String sunEvent(LocalDateTime midnightUtc, boolean rise) {
            LocalDateTime noon = midnightUtc.plusHours(12);
            double x = -Math.tan(Math.toRadians(lat)) * Math.tan(declination(noon));
            // h0 is the hour angle at which the sun's centre meets the geometric horizon.
            // Published sunrise and sunset times instead use about 0.83 degrees below it, to allow
            // for refraction and the sun's disc. So sunrise here comes a few minutes later, and
            // sunset a few minutes earlier, than almanac times.
            double h0 = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, x)))) / 15;
            double solar = rise ? 12 - h0 : 12 + h0;
            double clock = solar - lon / 15 + zone;
            long minutes = Math.round(Math.max(0, Math.min(23 * 60 + 59, clock * 60)));
            return TIME.format(local(midnightUtc).plusMinutes(minutes));
        }

        /** Cloud field from -1 (clear) to 1 (overcast, raining above 0.4). */
        double cloud(LocalDateTime utc) {
            return Math.sin(2 * Math.PI * hours(utc) / 96 + lat * 0.21 + lon * 0.13);
        }

        double celsius(LocalDateTime utc) {
            double mean = 28 - 0.45 * Math.abs(lat);
            double season = 0.35 * Math.abs(lat) * Math.cos(2 * Math.PI * (utc.getDayOfYear() - 200) / 365.0) * (lat >= 0 ? 1 : -1);
            double daily = 4.5 * Math.cos(2 * Math.PI * (solarHour(utc) - 15) / 24);
            return mean + season + daily - 2 * Math.max(0, cloud(utc));
        }

        private int temp(double celsius) {
            return (int) Math.round(fahrenheit ? celsius * 9 / 5 + 32 : celsius);
        }

        int temperature(LocalDateTime utc) {
            return temp(celsius(utc));
        }

        int realFeel(LocalDateTime utc) {
            double c = celsius(utc);
            double feel = c - 0.7 * windMs(utc) + (c > 25 && humidity(utc) > 70 ? 2 : 0);
            return temp(feel);
        }

        /** Lowest and highest hourly temperature of the 24 hours from start. */
        int[] minMax(LocalDateTime startUtc) {
            int min = Integer.MAX_VALUE, max = Integer.MIN_VALUE;
            for (int i = 0; i < 24; i++) {
                int t = temperature(startUtc.plusHours(i));
                min = Math.min(min, t);
                max = Math.max(max, t);
            }
            return new int[]{min, max};
        }

        int humidity(LocalDateTime utc) {
            double h = 65 + 20 * cloud(utc) - 10 * Math.cos(2 * Math.PI * (solarHour(utc) - 15) / 24);
            return (int) Math.round(Math.max(10, Math.min(100, h)));
        }

        int probability(LocalDateTime utc) {
            return (int) Math.round(Math.max(0, Math.min(100, 50 + 50 * cloud(utc))));
        }

        private double mm(LocalDateTime utc) {
            double c = cloud(utc);
            return c > 0.4 ? (c - 0.4) * 10 : 0;
        }

        double precipitation(LocalDateTime utc) {
            return Math.round((inch ? mm(utc) / 25.4 : mm(utc)) * 100) / 100.0;
        }

        String precipitationIcon(LocalDateTime utc) {
            double mm = mm(utc);
            return mm == 0 ? "0" : mm < 1 ? "1" : mm < 3 ? "2" : mm < 5 ? "3" : "4";
        }

        private double windMs(LocalDateTime utc) {
            return 1.5 + 4 * Math.abs(Math.sin(2 * Math.PI * hours(utc) / 60 + lon * 0.1));
        }

        double wind(LocalDateTime utc) {
            return Math.round(windMs(utc) * windFactor * 10) / 10.0;
        }

        String windIcon(LocalDateTime utc) {
            double w = windMs(utc);
            return w < 2 ? "0" : w < 3 ? "1" : w < 4 ? "2" : w < 5 ? "3" : "4";
        }

        int windDirection(LocalDateTime utc) {
            return (int) (((lat * 7 + lon * 3 + hours(utc) * 5) % 360 + 360) % 360);
        }

        int uv(LocalDateTime utc) {
            double clearSky = 12 * Math.max(0, Math.sin(sunElevation(utc)));
            return (int) Math.round(clearSky * (1 - 0.5 * Math.max(0, cloud(utc))));
        }

        /** AccuWeather-style numbers: 1 sunny, 3 partly sunny, 7 cloudy, 15 storm, 18 rain, 22 snow, 33/35 night. */
        int icon(LocalDateTime utc) {
            // Only seven AccuWeather icon numbers ever come out here (1, 3, 7, 15, 18, 22, 33 and
            // 35). The full set also covers mostly sunny, fog, sleet and other conditions.
            double c = cloud(utc);
            boolean day = sunElevation(utc) > 0;
            if (c > 0.4) return celsius(utc) < 0 ? 22 : c > 0.85 && celsius(utc) > 20 ? 15 : 18;
            if (c > 0.1) return 7;
            if (c > -0.3) return day ? 3 : 35;
            return day ? 1 : 33;
        }

        String phrase(LocalDateTime utc) {
            switch (icon(utc)) {
                case 1: return "Sunny";
                case 3: return "Partly sunny";
                case 7: return "Cloudy";
                case 15: return "Thunderstorms";
                case 18: return "Rain";
                case 22: return "Snow";
                case 33: return "Clear";
                default: return "Partly cloudy";
            }
        }

        /** Dust rises over land at mid latitudes and drifts with time. */
        int pm10(LocalDateTime utc) {
            double base = 20 + 30 * Math.cos(Math.toRadians(lat - 35));
            return (int) Math.round(Math.max(3, base + 25 * Math.sin(2 * Math.PI * hours(utc) / 40 + lat * 0.9 + lon * 0.4)));
        }

        int pm25(LocalDateTime utc) {
            return (int) Math.round(pm10(utc) * 0.55);
        }
    }

    // ---- GET /v4/location/?language=..&keyword=.. ----

    private static void location(HttpExchange ex) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        send(ex, 200, search(query.getOrDefault("language", "en"), query.getOrDefault("keyword", "")));
    }

    /** Places of the language (English when it has none) whose name or address holds the keyword. */
    static SearchLocationResult search(String language, String keyword) {
        SearchLocationResult r = new SearchLocationResult(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), keyword);
        String key = keyword.trim().toLowerCase(Locale.ROOT);
        if (key.isEmpty()) return r;
        String lang = placeLanguage(language);
        for (String[] p : places) {
            if (p[0].equals(lang) && (p[1].toLowerCase(Locale.ROOT).contains(key) || p[2].toLowerCase(Locale.ROOT).contains(key))) {
                r.displayNameList.add(p[1]);
                r.addressList.add(p[2]);
                r.latitudeList.add(Double.parseDouble(p[3]));
                r.longitudeList.add(Double.parseDouble(p[4]));
            }
        }
        return r;
    }

    /** The name of the place nearest to a position, among the places of the language. */
    static String nearestPlace(String language, double latitude, double longitude) {
        String lang = placeLanguage(language), name = null;
        double best = Double.MAX_VALUE;
        for (String[] p : places) {
            double dLon = Math.abs(Double.parseDouble(p[4]) - longitude);
            double x = Math.min(dLon, 360 - dLon) * Math.cos(Math.toRadians(latitude)), y = Double.parseDouble(p[3]) - latitude;
            if (p[0].equals(lang) && x * x + y * y < best) { best = x * x + y * y; name = p[1]; }
        }
        return name;
    }

    /** The places' language for a request's language: English when the table has none of it. */
    private static String placeLanguage(String language) {
        String lang = language != null && language.length() >= 2 ? language.substring(0, 2).toLowerCase(Locale.ROOT) : "en";
        for (String[] p : places) if (p[0].equals(lang)) return lang;
        return "en";
    }

    /** places.csv: header, then language,displayName,"address",latitude,longitude. */
    private static List<String[]> readPlaces() throws IOException {
        List<String[]> rows = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                WeatherServer.class.getResourceAsStream("places.csv"), StandardCharsets.UTF_8))) {
            in.readLine();
            for (String line; (line = in.readLine()) != null; ) {
                if (line.isEmpty()) continue;
                List<String> cells = new ArrayList<>();
                StringBuilder cell = new StringBuilder();
                boolean quoted = false;
                for (char ch : line.toCharArray()) {
                    if (ch == '"') quoted = !quoted;
                    else if (ch == ',' && !quoted) { cells.add(cell.toString()); cell.setLength(0); }
                    else cell.append(ch);
                }
                cells.add(cell.toString());
                rows.add(cells.toArray(new String[0]));
            }
        }
        return rows;
    }
}
