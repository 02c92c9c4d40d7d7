/*
 * Runs measurement tasks against a c4 owner, a u2 client, a ServiceStandIn that records every
 * call, and a q4. The tests check that calls reach the service or are logged, that an upload posts
 * a gzipped payload and hands its outcome to a callback, and that the component initializes only
 * once. Results are read from the service's received list, from ShadowLog, and from what the
 * upload callback stores.
 */
package com.google.android.gms.measurement.a;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.RemoteException;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.util.zip.GZIPInputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MeasurementTest {
   private final c4 owner = new c4();
   private final u2 client = new u2(owner);
   private final ServiceStandIn service = new ServiceStandIn();
   private final q4 info = new q4();

   /**
    * Matches by prefix, so the exception detail appended after a message doesn't matter; the tag
    * searched is the one owner.a.C() gives.
    */
   private boolean logged(String message) {
      for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(owner.a.C())) {
         if(item.msg.startsWith(message)) {
            return true;
         }
      }
      return false;
   }

   @Test
   public void measurementEnabledReachesTheServiceOrIsLogged() {
      // client.d is still unset, so the run is expected to log the failure rather than throw.
      new a3(client, info).run();
      assertTrue(logged("Failed to send measurementEnabled to service"));

      client.d = service;
      new a3(client, info).run();
      // One call reached the service, carrying only info.
      assertEquals(asList(asList(info)), service.received);
      assertTrue(client.lastActivity > 0);
   }

   @Test
   public void eventGoesDirectWithOrWithoutOriginOrThroughTheOwner() {
      h event = new h();
      client.d = service;
      // Four runs are expected to reach the service only three times. With both flags false, an
      // empty origin sends (event, info) and "app" sends (event, "app", "Measurement"). With only
      // the first flag set, (event, info) is sent; with both flags set, nothing reaches the
      // service.
      new b3(client, false, false, event, info, "").run();
      new b3(client, false, false, event, info, "app").run();
      new b3(client, true, false, event, info, "app").run();
      new b3(client, true, true, event, info, "app").run();
      assertEquals(asList(asList(event, info), asList(event, "app", "Measurement"), asList(event, info)),
            service.received);

      // Makes the (event, info) call throw, so the failure path can be checked.
      client.d = new ServiceStandIn() {
         @Override
         public void a(h event, q4 info) throws RemoteException {
            throw new RemoteException("gone");
         }
      };
      new b3(client, false, false, event, info, null).run();
      assertTrue(logged("Failed to send event to the service: android.os.RemoteException: gone"));
   }

   @Test
   public void conditionalUserPropertyGoesDirectOrThroughTheOwner() {
      u4 property = new u4();
      u4 original = new u4();
      client.d = service;
      // An original whose a is still unset sends (property, info). Once a is "app" only (property)
      // is sent, and a null original with the first flag set sends (property, info) again.
      new c3(client, false, false, property, info, original).run();
      original.a = "app";
      new c3(client, false, false, property, info, original).run();
      new c3(client, true, false, property, info, null).run();
      assertEquals(asList(asList(property, info), asList(property), asList(property, info)),
            service.received);
   }

   private Object[] upload(URL url) throws InterruptedException {
      Object[] outcome = new Object[4];
      // Runs c0 on its own thread, with appId "app", the payload bytes and a callback that stores
      // code, error, response and headers in outcome.
      Thread worker = new Thread(new c0(new x(owner), "app", url, "payload".getBytes(), null,
            (appId, code, error, response, headers) -> {
               outcome[0] = code;
               outcome[1] = error;
               outcome[2] = response;
               outcome[3] = headers;
            }));
      worker.start();
      worker.join();
      // c4 posts its tasks to a Handler on the main looper, so idling that looper lets any posted
      // callback run before outcome is read.
      shadowOf(Looper.getMainLooper()).idle();
      return outcome;
   }

   @Test
   public void uploadPostsTheGzippedPayloadAndHandsOverTheResponse() throws Exception {
      Object[] request = new Object[2];
      // Port 0 picks a free port on loopback; the handler records the Content-Encoding header and
      // the un-gzipped body, then answers 200 with the 2-byte body "ok".
      HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
      server.createContext("/", exchange -> {
         request[0] = exchange.getRequestHeaders().getFirst("Content-Encoding");
         request[1] = new GZIPInputStream(exchange.getRequestBody()).readAllBytes();
         exchange.getResponseHeaders().add("X-Answer", "yes");
         exchange.sendResponseHeaders(200, 2);
         exchange.getResponseBody().write("ok".getBytes());
         exchange.close();
      });
      server.start();
      Object[] outcome;
      try {
         outcome = upload(new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/upload"));
      } finally {
         // The finally block stops the server even when the upload throws.
         server.stop(0);
      }
      assertEquals("gzip", request[0]);
      assertArrayEquals("payload".getBytes(), (byte[]) request[1]);
      assertEquals(200, outcome[0]);
      assertArrayEquals("ok".getBytes(), (byte[]) outcome[2]);
      // HttpServer stores header names with only the first letter capitalized, so "X-Answer"
      // arrives as "X-answer".
      assertEquals(asList("yes"), ((java.util.Map<?, ?>) outcome[3]).get("X-answer"));

      // Binding and then closing a socket yields a port with nothing listening, so the connection
      // is refused: code 0 and an IOException.
      ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
      closed.close();
      outcome = upload(new URL("http://127.0.0.1:" + closed.getLocalPort() + "/upload"));
      assertEquals(0, outcome[0]);
      assertTrue(outcome[1] instanceof IOException);
   }

   @Test
   public void componentInitializesOnce() {
      // r before t throws; t then r counts one initialization; a second t throws.
      assertThrows(IllegalStateException.class, client::r);
      client.t();
      client.r();
      assertEquals(1, owner.initialized);
      assertThrows(IllegalStateException.class, client::t);
   }
}
