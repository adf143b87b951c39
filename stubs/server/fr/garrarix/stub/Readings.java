// Stand-in for what the sphere measures and the cloud computes from it: outside weather, inside
// temperature and humidity, heating, chart series and savings. Nothing is stored: every value is
// worked out from the site's state (setpoints, mode, planning, settings, presence) and the time
// asked for, by a small deterministic model (daily sine outside, first-order room with a
// hysteresis thermostat inside).
package fr.garrarix.stub;

import java.time.Instant;
import java.time.ZonedDateTime;
import java.util.*;

import static fr.garrarix.stub.StubState.map;

final class Readings {

    static final int DT = 300;                 // simulation step, seconds
    private static final int WARM_UP = 86400;  // simulated before the first value asked
    private static final float HEAT_RISE = 30f; // degrees the heating can hold above outside

    private Readings() { }

    // ---------------------------------------------------------------- outside

    static final class Weather { double temperature; int humidity; String description; }

    static Weather outside(StubState.Site s, long t) {
        ZonedDateTime z = Instant.ofEpochSecond(t).atZone(StubState.zone());
        double hour = z.getHour() + z.getMinute() / 60.0;
        long day = Math.floorDiv(t, 86400L);
        double lat = s.latitude == 0 ? 46 : Math.abs(s.latitude);
        double mean = 11 - 0.3 * (lat - 45);
        double seasonal = -7 * Math.cos(2 * Math.PI * (z.getDayOfYear() - 15) / 365.25);
        double daily = 4 * Math.sin(2 * Math.PI * (hour - 9) / 24);
        double drift = 2.5 * Math.sin(2 * Math.PI * day / 5.3) + 1.5 * Math.sin(2 * Math.PI * day / 2.7);
        Weather w = new Weather();
        w.temperature = mean + seasonal + daily + drift;
        w.humidity = (int) Math.round(Math.max(30, Math.min(98, 74 - 3 * daily + 12 * Math.sin(2 * Math.PI * day / 3.1))));
        double cloud = 0.5 + 0.5 * Math.sin(2 * Math.PI * day / 4.3 + lat);
        boolean night = hour < 7 || hour >= 20;
        if (w.humidity > 90) w.description = w.temperature < 1 ? "snow" : "rain";
        else if (w.humidity > 84) w.description = "chancerain";
        else if (cloud > 0.75) w.description = "cloudy";
        else if (cloud > 0.5) w.description = night ? "cloudymoon" : "partlycloudy";
        else if (cloud > 0.3) w.description = night ? "cloudymoon" : "mostlysunny";
        else w.description = night ? "moony" : "clear";
        return w;
    }

    // ---------------------------------------------------------------- what the thermostat aims at

    /** Setpoint in force: hibernation, else the planning slot or the comfort setpoint; smart mode lowers it while everyone is away. */
    static float target(StubState.Site s, long t, long awaySince) {
        if (s.mode == StubState.MODE_HIBERNATION) return s.hibernation;
        StubState.Slot slot = StubState.activeSlot(s.planning, t);
        float sp = slot != null ? slot.setpoint : s.setpoint;
        if (s.mode == StubState.MODE_SMART && t >= awaySince && s.minHeatingTemp > 0) sp = Math.min(sp, s.minHeatingTemp);
        return sp;
    }

    /** Command sent to the heating: the target, raised ahead of a warmer slot when anticipation is on (basic mode). */
    static float command(StubState.Site s, long t, long awaySince) {
        float c = target(s, t, awaySince);
        if (s.mode == StubState.MODE_BASIC && s.anticipation)
            for (int k = 15; k <= 60; k += 15) c = Math.max(c, target(s, t + k * 60L, awaySince));
        return c;
    }

    // ---------------------------------------------------------------- the room

    static final class Sample { long t; float in, out, command; boolean heating; }

    interface Commander { float at(long t); }

    /** Simulates the room from a day before 'from'; returns one sample per step from the one covering 'from' to 'to' (only the last one unless keep). */
    static List<Sample> simulate(StubState.Site s, long from, long to, Commander cmd, boolean keep) {
        List<Sample> out = new ArrayList<>();
        long t = Math.floorDiv(from - WARM_UP, DT) * DT;
        double k = 0.25 * (s.coeffG > 0 ? s.coeffG : 1.0);  // losses, 1/hour
        double band = Math.max(0.1, s.bangThreshold);
        double in = cmd.at(t);
        boolean heating = false;
        for (; t <= to; t += DT) {
            double tOut = outside(s, t).temperature;
            float c = cmd.at(t);
            if (in < c - band / 2) heating = true;
            else if (in > c + band / 2) heating = false;
            if (t + DT > from && (keep || t + DT > to)) {
                Sample x = new Sample();
                x.t = t; x.in = (float) in; x.out = (float) tOut; x.command = c; x.heating = heating;
                out.add(x);
            }
            in += (k * (tOut - in) + (heating ? k * HEAT_RISE : 0)) * DT / 3600.0;
        }
        return out;
    }

    // ---------------------------------------------------------------- answers

    static float round1(double v) { return Math.round(v * 10) / 10f; }
    static float round2(double v) { return Math.round(v * 100) / 100f; }

    /** One entry of service 56 for a site. */
    static Map<String, Object> current(StubState st, StubState.Site s, long now) {
        long away = st.awaySince(s);
        StubState.Slot slot = s.mode == StubState.MODE_HIBERNATION ? null : StubState.activeSlot(s.planning, now);
        Weather w = outside(s, now);
        Map<String, Object> r = map("id", s.id, "setpoint", s.setpoint, "bang_threshold", s.bangThreshold);
        if (s.attached(StubState.nowMillis())) {
            List<Sample> x = simulate(s, now, now, t -> command(s, t, away), false);
            float in = x.get(x.size() - 1).in;
            int rh = (int) Math.round(Math.max(25, Math.min(75, 45 + 0.25 * (w.humidity - 70) - 1.2 * (in - 20))));
            double days = (StubState.nowMillis() - s.pairedAtMillis) / 86400000.0;
            int percent = (int) Math.max(5, Math.round(100 - days / 2));   // battery of the actuator
            r.putAll(map("internal_temperature", round1(in + s.temperatureOffset), "internal_temperature_valid", s.sphereOnline,
                    "internal_rh", rh, "internal_rh_valid", s.sphereOnline,
                    "voltage_status", !s.actuatorOnline ? -1 : percent >= 15 ? 1 : 0, "voltage_percent", percent));
        } else {  // no sphere yet: nothing measured
            r.putAll(map("internal_temperature", 0, "internal_temperature_valid", false, "internal_rh", 0,
                    "internal_rh_valid", false, "voltage_status", -1, "voltage_percent", 0));
        }
        r.putAll(map("force_cmd_temperature", s.mode, "planning_slot_id", slot == null ? "0" : slot.id,
                "planning_setpoint", slot == null ? 0f : slot.setpoint,
                "meteo", map("temperature", String.format(Locale.US, "%.1f", w.temperature),
                        "humidity", Integer.toString(w.humidity), "weather", w.description)));
        return r;
    }

    private static final double[] PRICE = {0, 0.09, 0.19, 0.11, 0.06, 0.065, 0.075}; // euro per kWh
    private static final double[] CO2 = {0, 0.227, 0.06, 0.324, 0.03, 0.02, 0.03};     // kg per kWh

    /** Result of service 51: series for the period asked (never after now nor before the sphere paired) and the money and CO2 saved. */
    static Map<String, Object> charts(StubState st, StubState.Site s, long start, long end, long now) {
        List<Map<String, Object>> temps = new ArrayList<>();
        List<Map<String, Object>> heats = new ArrayList<>();
        long to = Math.min(end, now);
        double heatingEuro = 0, ecoEuro = 0, ecoCo2 = 0;
        long since = Math.max(start, s.pairedAtMillis / 1000);   // nothing measured before the sphere came
        if (s.attached(StubState.nowMillis()) && to > since) {
            long away = st.awaySince(s);
            List<Sample> act = simulate(s, since, to, t -> command(s, t, away), true);
            float refSetpoint = referenceSetpoint(s);
            List<Sample> ref = simulate(s, since, to, t -> refSetpoint, true);
            long step = Math.max(DT, Math.round((end - start) / 144.0 / DT) * DT);
            int on = 0, n = 0;
            long bucket = -1, bucketT = 0;
            for (Sample x : act) {
                if (x.t < since) continue;
                long b = Math.floorDiv(x.t - start, step);
                if (b != bucket) {
                    if (n > 0) heats.add(heat(bucketT, on, n));
                    on = 0; n = 0; bucket = b; bucketT = x.t;
                    temps.add(map("t", x.t, "e", round1(x.out), "c", x.command,
                            "i", round1(x.in + s.temperatureOffset), "s", target(s, x.t, away)));
                }
                n++;
                if (x.heating) on++;
            }
            if (n > 0) heats.add(heat(bucketT, on, n));
            int type = parseType(s.heatingType);
            if (s.coeffG > 0 && s.heatingArea > 0 && type > 0) {
                double powerKw = s.coeffG * s.heatingArea * 2.5 / 1000.0 * HEAT_RISE;
                double kwhAct = count(act) * powerKw * DT / 3600.0;
                double kwhRef = count(ref) * powerKw * DT / 3600.0;
                double saved = Math.max(0, kwhRef - kwhAct);
                heatingEuro = kwhAct * PRICE[type];
                ecoEuro = saved * PRICE[type];
                ecoCo2 = saved * CO2[type];
            }
        }
        return map("eco_co2", round2(ecoCo2), "heating_euro", round2(heatingEuro), "eco_euro", round2(ecoEuro),
                "setpoint_ref", referenceSetpoint(s), "temperature", temps, "heating", heats);
    }

    /** What a plain thermostat would hold all the time for the same comfort: the highest setpoint asked (comfort or weekly slot). */
    static float referenceSetpoint(StubState.Site s) {
        float ref = s.setpoint;
        if (s.planning != null) for (StubState.Slot sl : s.planning.slots) if (sl.date.isEmpty()) ref = Math.max(ref, sl.setpoint);
        return ref;
    }

    private static Map<String, Object> heat(long t, int on, int n) {
        return map("t", t, "h", Math.round(100f * on / n));
    }

    private static int count(List<Sample> xs) {
        int c = 0;
        for (Sample x : xs) if (x.heating) c++;
        return c;
    }

    private static int parseType(String type) {
        try {
            int t = Integer.parseInt(type);
            return t >= 0 && t < PRICE.length ? t : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
