/*
 * Talks to an HTTPS control service for anonymous sign-in, token refresh, reward intents, daily
 * quota, heartbeats and stopping sessions. Most public operations lock on the instance and set
 * deadlineMillis. They then call requestWithDefaults, which turns flag bits into arguments for
 * requestWithRetry, which wraps executeRequest. executeRequest picks a validated non-VPN network,
 * sends JSON, reads a bounded reply and throws ControlHttpException for non-2xx codes. All calls
 * share one JSON state object from stateCache, and the methods that change it then call
 * tokenStore.save. A 401 on an authorized call runs authenticate(true) and one more attempt.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.SystemClock;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.text.Regex;

public final class ControlClient {
   public final Context context;
   /**
    * Receives an operation label from executeRequest before each connection is opened.
    */
   public final SwitchCallback store;
   public final StateStore tokenStore;
   /**
    * Holds the shared mutable state object returned by getState, built through
    * ControlClientInitializer with selector 0.
    */
   public final SynchronizedLazy stateCache;
   public final URL controlUrl;
   // elapsed-realtime deadline of the current control operation
   public long deadlineMillis;
   /**
    * Socket factory that executeRequest applies only for the one host and port pair it tests;
    * built through ControlClientInitializer with selector 1.
    */
   public final SynchronizedLazy sslSocketFactory;

   /**
    * Both lazy values get their own ControlClientInitializer, told apart by selector 0 or 1, and
    * each receives this client. deadlineMillis starts at Long.MAX_VALUE, so a request made before
    * any operation sets a deadline never trips the CONTROL_OPERATION_TIMEOUT check. Any failure,
    * such as a checked exception from the URL constructor, is rethrown unchecked.
    */
   public ControlClient(Context context, SwitchCallback store) {
      try {
         this.context = context;
         this.store = store;
         this.tokenStore = new StateStore(context);
         this.stateCache = new SynchronizedLazy(new ControlClientInitializer(this, 0));
         this.controlUrl = new URL("https://control.example");
         this.deadlineMillis = Long.MAX_VALUE;
         this.sslSocketFactory = new SynchronizedLazy(new ControlClientInitializer(this, 1));
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   /**
    * Reads the string array under key and joins its entries with ", ", so ["a", "b"] gives "a, b"
    * when both pass the pattern check. The first entry that fails goes to
    * ErrorReporter.argumentError with INVALID_TUNNEL_CONFIG, and the method returns null. A
    * missing key throws JSONException from getJSONArray.
    */
   public static final String parseTunnelList(String key, JSONObject object) throws JSONException {
      JSONArray values = object.getJSONArray(key);
      HalfOpenIntRange indices = HalfOpenRanges.until(0, values.length());
      ArrayList<String> list = new ArrayList<>(CollectionSizes.sizeOrDefault(indices, 10));
      HalfOpenIntRangeIterator iterator = (HalfOpenIntRangeIterator)indices.iterator();

      while(iterator.hasMore) {
         String value = values.getString(iterator.nextInt());
         Pattern pattern = Pattern.compile("");
         if (!pattern.matcher(value).matches()) {
            ErrorReporter.argumentError("INVALID_TUNNEL_CONFIG");
            return null;
         }

         list.add(value);
      }

      return CollectionOps.joinToString(list, ", ", null, null, null, 62);
   }

   /**
    * Builds a ServerNode from one node object. The first three fields are required and throw
    * JSONException when absent. The node counts as available only if protocol is exactly wireguard
    * and the available flag is true; a missing available falls back to healthy, which itself
    * defaults to false. status and load_band default to offline and unknown.
    */
   public static ServerNode parseNode(JSONObject object) throws JSONException {
      String id = object.getString("");
      String region = object.getString("region");
      String name = object.getString("name");
      boolean available = object.optBoolean("available", object.optBoolean("healthy"))
            && Intrinsics.areEqual(object.optString("protocol"), "wireguard");
      String status = object.optString("status", "offline");
      String loadBand = object.optString("load_band", "unknown");
      Regex hostPattern = HostValidator.PATTERN;
      // the endpoint is "host:port"; only a valid host is kept
      String host = object.optString("endpoint");
      // Cuts at the first colon, so an endpoint of "node.host:51820" yields "node.host"; without a
      // colon the whole string is kept.
      int colon = TextMatching.indexOf(host, ':', 0, 6);
      if (colon != -1) {
         host = host.substring(0, colon);
      }

      // A host that fails HostValidator.PATTERN becomes a null address instead of rejecting the
      // whole node.
      String address = !hostPattern.matches(host) ? null : host;
      return new ServerNode(id, region, name, available, status, loadBand, address);
   }

   /**
    * The four timestamp fields are ISO-8601 strings that Instant.parse turns into epoch
    * milliseconds. receivedAt is the caller's elapsed-realtime reading, so it is on a different
    * clock. The base, reward-balance and next-daily-base fields become null when absent, and the
    * other reward fields default to false or 0. A missing required field or a bad timestamp
    * throws, and the exception is rethrown unchecked.
    */
   public static TunnelStats parseQuota(JSONObject object, long receivedAt) {
      try {
         long remainingMillis = object.getLong("remaining_milliseconds");
         long serverTime = Instant.parse(object.getString("server_time")).toEpochMilli();
         long resetsAt = Instant.parse(object.getString("resets_at")).toEpochMilli();
         boolean charging = object.getBoolean("charging");
         long chargingUntil = Instant.parse(object.getString("charging_until")).toEpochMilli();
         boolean rewardEnabled = object.optBoolean("reward_enabled", false);
         int rewardAdsUsed = object.optInt("reward_ads_used", 0);
         int rewardAdsMax = object.optInt("reward_ads_max", 0);
         int rewardGrantSeconds = object.optInt("reward_grant_seconds", 0);
         Long baseRemainingMillis = object.has("base_remaining_milliseconds")
               ? Long.valueOf(object.getLong("base_remaining_milliseconds")) : null;
         Long rewardBalanceMillis = object.has("reward_balance_milliseconds")
               ? Long.valueOf(object.getLong("reward_balance_milliseconds")) : null;
         boolean rewardCanClaim = object.optBoolean("reward_can_claim", false);
         Integer nextDailyBaseSeconds = object.has("next_daily_base_seconds")
               ? Integer.valueOf(object.getInt("next_daily_base_seconds")) : null;
         int rewardBalanceCapSeconds = object.optInt("reward_balance_cap_seconds", 28800);
         // caps outside one minute to one day fall back to eight hours
         if (rewardBalanceCapSeconds < 60 || rewardBalanceCapSeconds >= 86401) {
            rewardBalanceCapSeconds = 28800;
         }

         return new TunnelStats(remainingMillis, serverTime, resetsAt, charging, chargingUntil, receivedAt,
               rewardEnabled, rewardAdsUsed, rewardAdsMax, rewardGrantSeconds, baseRemainingMillis,
               rewardBalanceMillis, rewardCanClaim, nextDailyBaseSeconds, rewardBalanceCapSeconds);
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   /**
    * The first field, state and reward_seconds are required. credit_expired defaults to false, and
    * ad_unit_id and reason default to empty strings when absent.
    */
   public static SpeedProgressIntent parseRewardIntent(JSONObject object) throws JSONException {
      return new SpeedProgressIntent(object.getString(""), object.getString("state"), object.getInt("reward_seconds"),
            object.optBoolean("credit_expired"), object.optString("ad_unit_id"), object.optString("reason"));
   }

   // flags: 4 drops the body, 8 sends the access token, 16 drops the idempotency key
   public static JSONObject requestWithDefaults(ControlClient client, String method, String path, JSONObject body, String idempotencyKey, int flags) {
      // Flag values used by the callers: 48 keeps the body but sends no token or key; 56 adds the
      // bearer token; 60 also drops the body, as the GET calls do. Bit 32 is not read here.
      if ((flags & 4) != 0) {
         body = null;
      }

      boolean authorized;
      if ((flags & 8) != 0) {
         authorized = true;
      } else {
         authorized = false;
      }

      if ((flags & 16) != 0) {
         idempotencyKey = null;
      }

      // Every call made this way allows one re-authentication after a 401.
      return client.requestWithRetry(method, path, body, authorized, idempotencyKey, true);
   }

   /**
    * With refresh set and a stored refresh token, tries the refresh endpoint first. A 401 there
    * falls through to anonymous sign-in with installation_secret, while any other error
    * propagates. Both calls use flags 48, so no bearer token is sent and executeRequest cannot
    * recurse back into authenticate.
    */
   public final void authenticate(boolean refresh) throws IOException, InvalidKeyException, NoSuchAlgorithmException,
         BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
      JSONObject response = null;
      if (refresh) {
         String refreshToken = this.getState().optString("refresh_token");
         if (refreshToken.length() > 0) {
            try {
               // lets the undeclared ControlHttpException be caught here
               if (false) {
                  throw (ControlHttpException)null;
               }

               response = requestWithDefaults(this, "POST", "/v1/auth/refresh",
                     new JSONObject().put("refresh_token", this.getState().getString("refresh_token")), null, 48);
            } catch (ControlHttpException e) {
               if (e.status != 401) {
                  throw e;
               }
            }
         }
      }

      if (response == null) {
         response = requestWithDefaults(this, "POST", "/v1/auth/anonymous",
               new JSONObject().put("installation_secret", this.getState().getString("installation_secret")), null, 48);
      }

      // All four keys must be in the reply. A missing one throws JSONException after the earlier
      // keys were already put into the in-memory state, but before save.
      for (String key : Arrays.asList(new String[]{"user_id", "access_token", "refresh_token", "expires_at"})) {
         this.getState().put(key, response.getString(key));
      }

      this.tokenStore.save(this.getState());
   }

   /**
    * Holds the client lock with a 15 s budget. Accepts only an id that passes the pattern and
    * equals the stored reward_completed_id; otherwise it throws IllegalArgumentException. A 404 or
    * 409 clears that stored id. REWARD_DAILY_LIMIT then dismisses the intent and rethrows; any
    * other code returns the intent as fetched again, or an EXPIRED placeholder with 0 seconds when
    * the fetch finds nothing.
    */
   public final SpeedProgressIntent claimReward(String intentId) throws IOException, InvalidKeyException,
         NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
      synchronized (this) {
         this.deadlineMillis = SystemClock.elapsedRealtime() + 15000L;
         Pattern pattern = Pattern.compile("");
         if (!pattern.matcher(intentId).matches()) {
            throw new IllegalArgumentException("Failed requirement.");
         }

         if (!intentId.equals(this.getState().optString("reward_completed_id"))) {
            throw new IllegalArgumentException("Failed requirement.");
         }

         SpeedProgressIntent intent;
         try {
            // lets the undeclared ControlHttpException be caught here
            if (false) {
               throw (ControlHttpException)null;
            }

            intent = parseRewardIntent(requestWithDefaults(this, "POST", "/v1/rewards/intents/" + intentId + "/claim",
                  new JSONObject(), null, 56));
         } catch (ControlHttpException e) {
            if (!Arrays.asList(new Integer[]{404, 409}).contains(e.status)) {
               throw e;
            }

            this.getState().remove("reward_completed_id");
            this.tokenStore.save(this.getState());
            if (Intrinsics.areEqual(e.code, "REWARD_DAILY_LIMIT")) {
               // dismissReward takes the same lock again, which Java allows, and replaces the
               // deadline with a fresh 10 s budget.
               this.dismissReward(intentId);
               throw e;
            }

            SpeedProgressIntent current = this.fetchRewardIntent(intentId);
            if (current == null) {
               current = new SpeedProgressIntent(intentId, "EXPIRED", 0, false, "", "");
            }

            return current;
         }

         // A still-pending intent keeps reward_completed_id, so a later claimReward call with the
         // same id still passes the check above.
         if (!intent.isPending()) {
            this.getState().remove("reward_completed_id");
            this.tokenStore.save(this.getState());
         }

         return intent;
      }
   }

   /**
    * Sends an authorized dismiss under a 10 s budget after the same pattern check as claimReward
    * and returns the intent from the reply; stored ids are left unchanged.
    */
   public final SpeedProgressIntent dismissReward(String intentId) throws JSONException {
      synchronized (this) {
         this.deadlineMillis = SystemClock.elapsedRealtime() + 10000L;
         Pattern pattern = Pattern.compile("");
         if (!pattern.matcher(intentId).matches()) {
            throw new IllegalArgumentException("Failed requirement.");
         }

         return parseRewardIntent(requestWithDefaults(this, "POST", "/v1/rewards/intents/" + intentId + "/dismiss",
               new JSONObject(), null, 56));
      }
   }

   /**
    * Performs one HTTP exchange; retrying transient I/O failures is left to requestWithRetry
    * around it.
    */
   public final JSONObject executeRequest(String method, String path, JSONObject body, boolean authorized,
         String idempotencyKey, boolean retryOnUnauthorized) throws IOException, InvalidKeyException,
         NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
      try {
         URL baseUrl = this.controlUrl;
         // Checked on every call: a non-https base, or one carrying user info, goes to
         // ErrorReporter.stateError with HTTPS_REQUIRED.
         if (!Intrinsics.areEqual(baseUrl.getProtocol(), "https") || baseUrl.getUserInfo() != null) {
            ErrorReporter.stateError("HTTPS_REQUIRED");
            return null;
         }

         // Without an access token, an authorized call first signs in anonymously. That exchange
         // runs before the budget below is read, so it uses up part of the same deadline.
         if (authorized && this.getState().optString("access_token").length() == 0) {
            this.authenticate(false);
         }

         // For example, a deadline 4000 ms ahead gives remaining 4000, which later caps both
         // timeouts at 4000. Zero or less stops the call before any connection is made.
         long remaining = this.deadlineMillis - SystemClock.elapsedRealtime();
         if (remaining <= 0L) {
            throw new SocketTimeoutException("CONTROL_OPERATION_TIMEOUT");
         }

         // Order matters here. /v1/sessions/abc/heartbeat gives SESSION_HEARTBEAT and
         // /v1/auth/refresh gives TOKEN_REFRESH. Any path not listed, such as the quota and reward
         // paths, is labelled IDENTITY.
         String operation = path.endsWith("/stop") ? "SESSION_STOP"
               : path.endsWith("/heartbeat") ? "SESSION_HEARTBEAT"
               : path.equals("/v1/sessions/current") ? "SESSION_CURRENT"
               : path.equals("/v1/sessions") ? "SESSION_CREATE"
               : path.equals("/v1/nodes") ? "NODES" : path.endsWith("/refresh") ? "TOKEN_REFRESH" : "IDENTITY";
         this.store.invoke(operation);

         // control traffic goes over a validated network that is not a VPN
         ConnectivityManager connectivityManager = this.context.getSystemService(ConnectivityManager.class);
         Network network = null;
         // The first network in getAllNetworks order that meets all three conditions wins. If none
         // does, Assertions.fail is called with CONTROL_NETWORK_UNAVAILABLE.
         for (Network candidate : connectivityManager.getAllNetworks()) {
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(candidate);
            if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                  && !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                  && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
               network = candidate;
               break;
            }
         }

         if (network == null) {
            Assertions.fail("CONTROL_NETWORK_UNAVAILABLE");
            return null;
         }

         // base URL without trailing slashes
         String base = baseUrl.toExternalForm();
         int end = base.length();
         // Every path starts with a slash, so stripping the base's trailing slashes leaves exactly
         // one slash before v1, however many the base ended with.
         while (end > 0 && base.charAt(end - 1) == '/') {
            end--;
         }

         String url = base.substring(0, end) + path;
         // Opening through network binds the connection to the chosen network. The cast holds
         // because the base protocol was checked to be https.
         HttpsURLConnection connection = (HttpsURLConnection)network.openConnection(new URL(url));
         // The lazily built socket factory replaces the default only for the host and port pair
         // tested here; every other host keeps the platform default.
         if (Intrinsics.areEqual(baseUrl.getHost(), "") && baseUrl.getPort() == 8443) {
            connection.setSSLSocketFactory((SSLSocketFactory)this.sslSocketFactory.getValue());
         }

         // With redirects off, a 3xx reply is handled like any other non-2xx code and ends in
         // ControlHttpException.
         connection.setInstanceFollowRedirects(false);
         // Each timeout is at most 6 s and never more than the budget left. The int cast cannot
         // overflow, because the value is positive and at most 6000.
         connection.setConnectTimeout((int)Math.min(6000L, remaining));
         connection.setReadTimeout((int)Math.min(6000L, remaining));
         connection.setUseCaches(false);
         connection.setRequestMethod(method);
         if (authorized) {
            connection.setRequestProperty("Authorization", "Bearer " + this.getState().getString("access_token"));
         }

         if (idempotencyKey != null) {
            connection.setRequestProperty("Idempotency-Key", idempotencyKey);
         }

         int responseCode;
         JSONObject response;
         try {
            // Only calls with a body write one. The stream is closed normally after the write; if
            // the write fails, it is closed through SuppressingCloser and the original error is
            // rethrown.
            if (body != null) {
               connection.setDoOutput(true);
               connection.setRequestProperty("Content-Type", "application/json");
               OutputStream outputStream = connection.getOutputStream();
               try {
                  outputStream.write(body.toString().getBytes(kotlin.text.Charsets.UTF_8));
               } catch (Throwable t) {
                  SuppressingCloser.closeAfterFailure(outputStream, t);
                  throw t;
               }

               outputStream.close();
            }

            responseCode = connection.getResponseCode();
            InputStream inputStream;
            // For codes outside 2xx the error stream is read, so the server's JSON can supply the
            // error code used below. That stream may be null, which is treated as an empty body.
            if (200 <= responseCode && responseCode < 300) {
               inputStream = connection.getInputStream();
            } else {
               inputStream = connection.getErrorStream();
            }

            byte[] bytes = null;
            if (inputStream != null) {
               try {
                  // reads one byte past the limit so that oversized responses are detected
                  ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                  byte[] chunk = new byte[4096];
                  // Each read asks for at most 65537 minus what is already buffered. After 16 full
                  // chunks the buffer holds 65536, so the next read asks for 1 byte. A body of
                  // exactly 65536 bytes then hits end of stream and is accepted. One more byte
                  // makes the size 65537, ends the loop and trips the size check below.
                  while (buffer.size() <= 65536) {
                     int read = inputStream.read(chunk, 0, Math.min(4096, 65537 - buffer.size()));
                     if (read < 0) {
                        break;
                     }

                     buffer.write(chunk, 0, read);
                  }

                  bytes = buffer.toByteArray();
               } catch (Throwable t) {
                  SuppressingCloser.closeAfterFailure(inputStream, t);
                  throw t;
               }

               inputStream.close();
            }

            if (bytes == null) {
               bytes = new byte[0];
            }

            if (bytes.length > 65536) {
               throw new IllegalStateException("CONTROL_RESPONSE_TOO_LARGE");
            }

            // An empty body, as with a 204 reply, becomes an empty object; a body that is not JSON
            // throws JSONException.
            if (bytes.length == 0) {
               response = new JSONObject();
            } else {
               response = new JSONObject(new String(bytes, kotlin.text.Charsets.UTF_8));
            }
         } catch (Throwable t) {
            // The connection is disconnected both on this failure path and on the success path
            // after the block.
            connection.disconnect();
            throw t;
         }

         connection.disconnect();
         // A 401 on an authorized call refreshes tokens and runs the whole request again through
         // requestWithRetry with retry turned off, so a second 401 surfaces as
         // ControlHttpException instead of looping. The same body and idempotency key are sent
         // again.
         if (responseCode == 401 && authorized && retryOnUnauthorized) {
            this.authenticate(true);
            return this.requestWithRetry(method, path, body, authorized, idempotencyKey, false);
         }

         if (200 > responseCode || responseCode >= 300) {
            // The error code comes from the reply's code field, or else from the status, for
            // example CONTROL_HTTP_503.
            String code = response.optString("code", "CONTROL_HTTP_" + responseCode);
            throw new ControlHttpException(responseCode, code);
         }

         return response;
      } catch (Throwable t) {
         // Every failure, checked or not, reaches the caller unchanged through sneakyThrow.
         throw sneakyThrow(t);
      }
   }

   /**
    * Returns the one shared state object held by stateCache. Callers change it in place and must
    * call tokenStore.save themselves for changes to be stored.
    */
   public final JSONObject getState() {
      return (JSONObject)this.stateCache.getValue();
   }

   /**
    * Posts an authorized heartbeat for session.sessionId under a 10 s budget. receivedAt is read
    * before the request. The reply must hold a quota object, or JSONException is thrown.
    */
   public final TunnelStats sendHeartbeat(TunnelConfig session) {
      try {
         synchronized (this) {
            this.deadlineMillis = SystemClock.elapsedRealtime() + 10000L;
            long receivedAt = SystemClock.elapsedRealtime();
            JSONObject quota = requestWithDefaults(this, "POST", "/v1/sessions/" + session.sessionId + "/heartbeat",
                  new JSONObject(), null, 56).getJSONObject("quota");
            return parseQuota(quota, receivedAt);
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   /**
    * Prefers the intent whose id is stored as reward_intent_id. If that fetch returns null,
    * because a 404 cleared the stored id, it asks for the current intent instead. A reply without
    * an intent object returns null; otherwise the new id is stored and saved.
    */
   public final SpeedProgressIntent getCurrentRewardIntent() throws IOException, InvalidKeyException,
         NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
      synchronized (this) {
         this.deadlineMillis = SystemClock.elapsedRealtime() + 10000L;
         String intentId = this.getState().optString("reward_intent_id");
         if (intentId.length() > 0) {
            SpeedProgressIntent stored = this.fetchRewardIntent(intentId);
            if (stored != null) {
               return stored;
            }
         }

         JSONObject object = requestWithDefaults(this, "GET", "/v1/rewards/intents/current", null, null, 60)
               .optJSONObject("intent");
         if (object == null) {
            return null;
         }

         SpeedProgressIntent intent = parseRewardIntent(object);
         this.getState().put("reward_intent_id", intent.id);
         this.tokenStore.save(this.getState());
         return intent;
      }
   }

   /**
    * Gets today's quota under a 10 s budget and hands parseQuota the elapsed-realtime reading
    * taken just before the request.
    */
   public final TunnelStats getTodayQuota() {
      synchronized (this) {
         this.deadlineMillis = SystemClock.elapsedRealtime() + 10000L;
         long receivedAt = SystemClock.elapsedRealtime();
         return parseQuota(requestWithDefaults(this, "GET", "/v1/quota/today", null, null, 60), receivedAt);
      }
   }

   /**
    * Makes at most two attempts. An IOException is retried once, after 250 ms, only when it is not
    * a ControlHttpException and the deadline has not passed, so HTTP error replies are never
    * retried. Other exceptions escape at once. Because executeRequest calls back here after a 401,
    * the two retry levels can nest.
    */
   public final JSONObject requestWithRetry(String method, String path, JSONObject body, boolean authorized,
         String idempotencyKey, boolean retryOnUnauthorized) {
      try {
         int attempt = 0;

         while(attempt < 2) {
            try {
               return this.executeRequest(method, path, body, authorized, idempotencyKey, retryOnUnauthorized);
            } catch (IOException e) {
               if (e instanceof ControlHttpException || attempt == 1 || SystemClock.elapsedRealtime() >= this.deadlineMillis) {
                  throw e;
               }

               Log.w("SampleTunnel/Control", "Transient " + e.getClass().getSimpleName() + "; bounded retry");
               Thread.sleep(250L);
               attempt++;
            }
         }

         ErrorReporter.stateError("CONTROL_REQUEST_FAILED");
         return null;
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   /**
    * Works under a 15 s budget. Asks the server for the current session and falls back to the
    * stored session_id when the reply has none. A non-empty id is stopped, and a reply state other
    * than ENDED throws SESSION_STOP_PENDING with the stored ids left in place. After a stop, or
    * when no id is known, session_id and pending_request_id are cleared and saved.
    */
   public final void stopSession() {
      try {
         synchronized (this) {
            this.deadlineMillis = SystemClock.elapsedRealtime() + 15000L;
            JSONObject session = requestWithDefaults(this, "GET", "/v1/sessions/current", null, null, 60)
                  .optJSONObject("session");
            String sessionId;
            if (session == null || (sessionId = session.getString("session_id")) == null) {
               sessionId = this.getState().optString("session_id");
            }

            if (sessionId.length() > 0 && !Intrinsics.areEqual(requestWithDefaults(this, "POST", "/v1/sessions/" + sessionId + "/stop",
                  new JSONObject(), null, 56).getString("state"), "ENDED")) {
               throw new IllegalStateException("SESSION_STOP_PENDING");
            }

            this.getState().remove("session_id");
            this.getState().remove("pending_request_id");
            this.tokenStore.save(this.getState());
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   /**
    * Takes no lock and sets no deadline, so it runs under whatever budget its caller set. On a
    * 404, both stored reward ids are cleared and saved and null is returned; other HTTP errors
    * propagate.
    */
   public final SpeedProgressIntent fetchRewardIntent(String intentId) throws IOException, InvalidKeyException,
         NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
      try {
         // lets the undeclared ControlHttpException be caught here
         if (false) {
            throw (ControlHttpException)null;
         }

         return parseRewardIntent(requestWithDefaults(this, "GET", "/v1/rewards/intents/".concat(intentId), null, null, 60));
      } catch (ControlHttpException e) {
         if (e.status != 404) {
            throw e;
         }

         this.getState().remove("reward_intent_id");
         this.getState().remove("reward_request_id");
         this.tokenStore.save(this.getState());
         return null;
      }
   }

   // rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is unchecked and erased, so no ClassCastException occurs. Callers write throw
      // sneakyThrow(t) only so the compiler treats that path as ending.
      throw (T)thrown;
   }
}
