package app.report

import java.io.PrintWriter
import java.io.StringWriter
import java.util.Locale
import kotlin.math.min

internal fun Throwable.toStackTraceString(): String
{
   val w = StringWriter()
   val s = PrintWriter(w)

   // We need to mutate this value in order to truncate the stack trace.
   var throwable: Throwable? = this

   // Count the causes below this throwable; at most one level is printed in short form.
   var unwindCauses = -1
   var t: Throwable? = this
   while (t != null)
   {
      unwindCauses++
      t = t.cause
   }
   // Capped at 1, so only the outermost throwable is shortened. For example, chain A→B→C→D prints
   // A's first four frames, reports B and C as 2 omitted, then prints D in full.
   unwindCauses = min(unwindCauses, 1)

   // At most this many frames are printed for the shortened throwable.
   val clauses = 4

   while (throwable != null && unwindCauses > 0)
   {
      s.println(throwable.toString())
      val elements = throwable.stackTrace
      for (j in 0 until min(elements.size, clauses))
      {
         s.println("\tat ${elements[j]}")
      }

      // Move on to the cause.
      throwable = throwable.cause
      unwindCauses--
      s.print("Caused by: ")
   }

   // Have we truncated any causes?
   var unwound = 0
   // Walks to the root cause and counts every throwable it skips.
   while (throwable?.cause != null)
   {
      throwable = throwable.cause
      unwound++
   }

   if (unwound != 0)
   {
      s.println(
         String.format(
            Locale.US, "... %d intermediate causes were omitted.", unwound
         )
      )
   }

   // With no causes at all, only this branch runs and prints the full trace.
   if (throwable != null)
   {
      val r = throwable.cause
      val marker = Marker
      if (this !== throwable)
      {
         s.print("Caused by: ")
      }
      throwable.printStackTrace(s)
   }

   val answer = w.toString()
   s.close()
   return answer
}
