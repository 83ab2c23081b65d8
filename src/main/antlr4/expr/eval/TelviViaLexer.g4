// Tokens of the JS-like expression language of scene attributes (the text after '^').
lexer grammar TelviViaLexer;

OpenBracket          : '[';
CloseBracket         : ']';
OpenParen            : '(';
CloseParen           : ')';
Comma                : ',';
QuestionMark         : '?';
Colon                : ':';
Dot                  : '.';
Plus                 : '+';
Minus                : '-';
BitNot               : '~';
Not                  : '!';
Multiply             : '*';
Divide               : '/';
Modulus              : '%';
RightShiftLogical    : '>>>';
RightShiftArithmetic : '>>';
LeftShiftArithmetic  : '<<';
LessThan             : '<';
MoreThan             : '>';
LessThanEquals       : '<=';
GreaterThanEquals    : '>=';
IdentityEquals       : '===';
IdentityNotEquals    : '!==';
Equals               : '==';
NotEquals            : '!=';
And                  : '&&';
Or                   : '||';
BitAnd               : '&';
BitXOr               : '^';
BitOr                : '|';

NullLiteral          : 'null';
BooleanLiteral       : 'true' | 'false';
DecimalLiteral
    : DecimalIntegerLiteral '.' [0-9]* ExponentPart?
    | '.' [0-9]+ ExponentPart?
    | DecimalIntegerLiteral ExponentPart?
    ;
HexIntegerLiteral    : '0' [xX] [0-9a-fA-F]+;
OctalIntegerLiteral  : '0' [0-7]+;
Identifier           : [a-zA-Z_$] [a-zA-Z0-9_$]*;
StringLiteral
    : '"' ( ~["\\\r\n] | '\\' . )* '"'
    | '\'' ( ~['\\\r\n] | '\\' . )* '\''
    ;

WhiteSpaces          : [ \t\r\n\u000B\u000C\u00A0]+ -> channel(HIDDEN);

fragment DecimalIntegerLiteral : '0' | [1-9] [0-9]*;
fragment ExponentPart          : [eE] [+-]? [0-9]+;
