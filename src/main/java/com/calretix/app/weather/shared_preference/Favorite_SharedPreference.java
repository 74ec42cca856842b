/*
 * Loads and saves the user's favorite locations as a Gson JSON list. Reads through
 * getAllStoredFavorites try the Flutter preference key favoriteList first and fall back to this
 * class's private preferences file. getFavorites, addFavorites and deleteAllStoredFavorites touch
 * only the local file. The GPS variant and the count methods build on getAllStoredFavorites, and
 * the GPS variant puts a GPS entry first when location permission is held.
 */
package com.calretix.app.weather.shared_preference;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calretix.app.weather.object.favorite.Favorite;
import com.calretix.internal_weather_helper.Flutter_SharedPreference;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * This class is used to store all favorite.
 */

public class Favorite_SharedPreference
{
    /**
     * Serves as the private preferences file name, so renaming it leaves previously saved
     * favorites unread.
     */
    private static String CLASS_NAME = "Favorite_SharedPreference";
    /**
     * Key inside that file under which the JSON list is stored.
     */
    private static String FAVORITE = "FAVORITE";

    //read from the Flutter preferences first, falling back to the local preferences
    public static ArrayList<Favorite> getAllStoredFavorites(Context context)
    {
        Flutter_SharedPreference flutter_sharedPreference = new Flutter_SharedPreference(context);
        // The cast assumes the Flutter value is a String; the empty-string default sends reads to
        // the local fallback.
        String jsonString = (String) flutter_sharedPreference.getValue("favoriteList","");

        // The local file is read only when the Flutter value is null or empty; a Flutter value of
        // "[]" is not empty, so it yields an empty list even if the local file holds favorites.
        if(jsonString == null || jsonString.isEmpty()) //flutter_prefs is not available
        {
            SharedPreferences settings = context.getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE);
            jsonString = settings.getString(FAVORITE, "");
        }

        Gson gson = new Gson();
        Type listType = new TypeToken<ArrayList<Favorite>>(){}.getType();
        // Gson returns null for empty input, which the check below turns into an empty list;
        // malformed JSON makes Gson throw JsonSyntaxException instead.
        ArrayList<Favorite> favoriteList = gson.fromJson(jsonString, listType);

        if(favoriteList == null)
        {
            return new ArrayList<>();
        }
        else
        {
            return favoriteList;
        }

    }

    /**
     * Returns a fresh copy of the stored favorites with a new GPS entry when either location
     * permission is granted; adding to it does not change what is stored.
     */
    public static ArrayList<Favorite> getAllStoredFavoritesIncludingGps(Context context)
    {
        ArrayList<Favorite> favoriteArrayList = getAllStoredFavorites(context);

        if(allRequirementForUsingGpsIsMet(context))
        {
            Favorite favoriteGps = new Favorite(true, "GPS", "GPS", 0.0, 0.0);
            // Index 0 shifts every stored favorite up by one, so with permission held, position 2
            // here matches position 1 in getAllStoredFavorites.
            favoriteArrayList.add(0, favoriteGps);
        }

        return favoriteArrayList;
    }

    public static void deleteAllStoredFavorites(Context context)
    {
        SharedPreferences settings = context.getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE);
        // An empty string is written instead of removing the key, and reading it back gives an
        // empty list. Flutter's favoriteList is untouched, so getAllStoredFavorites can still
        // return entries afterwards.
        settings.edit().putString(FAVORITE, "").apply();
    }

    public static void addFavorites(Context context, ArrayList<Favorite> favorites)
    {
        // Appends to the local list; the Flutter value is left as it is.
        ArrayList<Favorite> favoriteList = getFavorites(context);
        // There is no duplicate check, so adding a favorite already stored leaves two copies.
        favoriteList.addAll(favorites);
        SharedPreferences settings = context.getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE);
        settings.edit().putString(FAVORITE, new Gson().toJson(favoriteList)).apply();
    }

    /**
     * Gives one more than getNumberOfStoredFavorites while a location permission is granted.
     */
    public static int getNumberOfAllFavoritesIncludingGpsPageIfGpsIsBeingUsed(Context context)
    {
        return getAllStoredFavoritesIncludingGps(context).size();
    }

    public static int getNumberOfStoredFavorites(Context context)
    {
        ArrayList<Favorite> favoriteArrayList = getAllStoredFavorites(context);

        return favoriteArrayList.size();
    }

    //=================================================

    public static ArrayList<Favorite> getFavorites(Context context)
    {
        // Reads the local file alone, skipping the Flutter value, so addFavorites appends to local
        // data only.
        SharedPreferences settings = context.getSharedPreferences(CLASS_NAME, Context.MODE_PRIVATE);
        String jsonString = settings.getString(FAVORITE, "");

        Gson gson = new Gson();
        Type listType = new TypeToken<ArrayList<Favorite>>(){}.getType();
        ArrayList<Favorite> favoriteList = gson.fromJson(jsonString, listType);

        if(favoriteList == null)
        {
            return new ArrayList<>();
        }
        else
        {
            return favoriteList;
        }
    }

    /**
     * True if either fine or coarse location permission is granted; only the runtime permission is
     * checked, not whether location is switched on.
     */
    public static boolean allRequirementForUsingGpsIsMet(Context context)
    {
        if(ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
        {
            return true;
        }

        return false;
    }
}
